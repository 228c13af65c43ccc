/*
 * Binds search-result news rows into a list whose row layout depends on each item's type: text
 * only, or text with one, two or three images. The constructor registers one layout per type, and
 * the base multi-item adapter picks the layout from the item's type before convert runs. convert
 * fills the title, summary and date views shared by every layout. It then splits the item's
 * comma-separated image path into at most three URLs and loads each one into the image views that
 * the chosen layout contains.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeSearchAdapter extends BaseMultiItemQuickAdapter<HomeSearchBean.ListDetailRespons, BaseViewHolder> {

    /**
     * Context handed to GlideUtil for every image load in convert.
     */
    private final Context context;
    public HomeSearchAdapter(List<HomeSearchBean.ListDetailRespons> data, Context context) {
        super(data);
        // Each registration maps an item-type constant to its row layout; an item whose type has
        // no registration here has no layout to inflate.
        addItemType(HomeSearchBean.TEXT, R.layout.item_general_recycler_view__text);
        addItemType(HomeSearchBean.TEXT_AND_ONE_IMG, R.layout.item_general_recycler_view_text_and_one_img);
        addItemType(HomeSearchBean.TEXT_AND_TWO_IMG, R.layout.item_general_recycler_view_text_and_two_img);
        addItemType(HomeSearchBean.TEXT_AND_THREE_IMG, R.layout.item_general_recycler_view_text_and_three_img);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.ListDetailRespons item) {

        // Title, summary and date views exist in all four layouts, so they are filled before the
        // type switch.
        helper.setText(R.id.tv_item_general_title, CommonUtils.getString(item.getNews_title()))
                .setText(R.id.tv_item_general_introduction,CommonUtils.getString(item.getNews_remark()))
                .setText(R.id.tv_item_general_date, TimeUtils.getDateByTimeStr(item.getCreate_time()));
        String imgUrls = item.getImg_path();
        // Three fixed slots, one per image view in the largest layout; a slot with no URL stays
        // null.
        String[] split = new String[3];
        if (!CommonUtils.isEmpty(imgUrls)) {
            // Example: "a,b,c,d" splits into four parts and the copy keeps only "a", "b" and "c";
            // "a" with no comma goes straight into slot 0; an empty path leaves all three slots
            // null.
            if(imgUrls.contains(",")){
                String[] arr =imgUrls.split(",");
                System.arraycopy(arr,0,split,0,Math.min(arr.length, split.length));
            }else{
                split[0] = imgUrls;
            }
        }
        // The type decides how many image views the inflated layout has, so each case only looks
        // up the views that its layout defines.
        switch (item.getItemType()) {
            case HomeSearchBean.TEXT:
                // text-only item, no images to load
                break;
            case HomeSearchBean.TEXT_AND_ONE_IMG:
                if(split.length>0){
                    RoundedImageView rimg_item_general_one = helper.getView(R.id.rimg_item_general_one);
                    GlideUtil.with(context,split[0], rimg_item_general_one);
                }
                break;
            case HomeSearchBean.TEXT_AND_TWO_IMG:
                RoundedImageView rimg_item_general_two_left = helper.getView(R.id.rimg_item_general_two_left);
                RoundedImageView rimg_item_general_two_right = helper.getView(R.id.rimg_item_general_two_right);
                if(split.length>0){
                    GlideUtil.with(context,split[0], rimg_item_general_two_left);
                }
                if(split.length>1){
                    GlideUtil.with(context,split[1], rimg_item_general_two_right);
                }
                break;
            case HomeSearchBean.TEXT_AND_THREE_IMG:
                RoundedImageView rimg_item_general_three_left = helper.getView(R.id.rimg_item_general_three_left);
                RoundedImageView rimg_item_general_three_center = helper.getView(R.id.rimg_item_general_three_center);
                RoundedImageView rimg_item_general_three_right = helper.getView(R.id.rimg_item_general_three_right);
                if(split.length>0){
                    GlideUtil.with(context,split[0], rimg_item_general_three_left);
                }
                if(split.length>1){
                    GlideUtil.with(context,split[1], rimg_item_general_three_center);
                }
                if(split.length>2){
                    GlideUtil.with(context,split[2], rimg_item_general_three_right);
                }
                break;
            default:
        }
    }
}
