/*
 * Binds channel article rows in one of four layouts, text only or text with one, two or three
 * images, chosen by the item's type. Every layout gets title, introduction, date and an optional
 * label; the comma-separated image path is then split into up to three slots that feed the image
 * views the layout has.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ChannelDetailBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 具体的频道详情的adapter
 */
public class GeneralRecyclerViewAdapter extends BaseMultiItemQuickAdapter<ChannelDetailBean.DataDetailRespons, BaseViewHolder> {
    /**
     * Used for the Glide image loads in place of the adapter's mContext.
     */
    private final Context context;

    public GeneralRecyclerViewAdapter(List<ChannelDetailBean.DataDetailRespons> data, Context context) {
        super(data);
        this.context = context;
        addItemType(ChannelDetailBean.TEXT, R.layout.item_general_recycler_view__text);
        addItemType(ChannelDetailBean.TEXT_AND_ONE_IMG, R.layout.item_general_recycler_view_text_and_one_img);
        addItemType(ChannelDetailBean.TEXT_AND_TWO_IMG, R.layout.item_general_recycler_view_text_and_two_img);
        addItemType(ChannelDetailBean.TEXT_AND_THREE_IMG, R.layout.item_general_recycler_view_text_and_three_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelDetailBean.DataDetailRespons item) {
        helper.setText(R.id.tv_item_general_title, CommonUtils.getString(item.getTitle()))
                .setText(R.id.tv_item_general_introduction, CommonUtils.getString(item.getIntroduction()))
                .setText(R.id.tv_item_general_date, TimeUtils.getDateByTimeStr(item.getCreate_time()));
        // The label view is visible only when the label text is non-empty.
        helper.setGone(R.id.tv_item_lable, !CommonUtils.isEmpty(CommonUtils.getString(item.getLable_name())))
                .setText(R.id.tv_item_lable,CommonUtils.getString(item.getLable_name()));

        // Always three slots: "a,b" fills slots 0 and 1 and leaves slot 2 null, "a,b,c,d" keeps
        // the first three, and a path without commas fills only slot 0. When isEmpty reports the
        // path empty, all slots stay null.
        String[] img_paths = new String[3];
        String img_path = item.getImg_path();
        if (!CommonUtils.isEmpty(img_path)) {
            if (img_path.contains(",")) {
                String[] imgS = img_path.split(",");
                System.arraycopy(imgS, 0, img_paths, 0, Math.min(imgS.length, img_paths.length));
            } else {
                img_paths[0] = img_path;
            }
        }

        RoundedImageView rimg_item_general_center;
        RoundedImageView rimg_item_general_one;
        RoundedImageView rimg_item_general_three_center;
        RoundedImageView rimg_item_general_two_left;

        // Each case looks up only the image views of its own layout.
        switch (item.getItemType()) {
            case ChannelDetailBean.TEXT:
                //纯文本

                break;
            case ChannelDetailBean.TEXT_AND_ONE_IMG:
                //一张图片
                if (img_paths.length > 0) {
                    rimg_item_general_one = helper.getView(R.id.rimg_item_general_one);
                    // Only slot 0 is used; any further paths are ignored.
                    GlideUtil.with(context,img_paths[0],rimg_item_general_one);
                }
                break;
            case ChannelDetailBean.TEXT_AND_TWO_IMG:
                //两张图片
                rimg_item_general_two_left = helper.getView(R.id.rimg_item_general_two_left);
                // Slot 0 goes to the left view and slot 1 to the right.
                RoundedImageView rimg_item_general_two_right = helper.getView(R.id.rimg_item_general_two_right);
                if (img_paths.length > 0) {
                    GlideUtil.with(context,img_paths[0],rimg_item_general_two_left);
                }
                if (img_paths.length > 1) {
                    GlideUtil.with(context,img_paths[1],rimg_item_general_two_right);
                }
                break;
            case ChannelDetailBean.TEXT_AND_THREE_IMG:
                //三张图片
                rimg_item_general_center = helper.getView(R.id.rimg_item_general_three_center);
                // The variable names are crossed here: rimg_item_general_three_center holds the
                // left view and rimg_item_general_center the centre view, so slots 0, 1 and 2 fill
                // left, centre and right.
                rimg_item_general_three_center = helper.getView(R.id.rimg_item_general_three_left);
                RoundedImageView rimg_item_general_three_right;
                rimg_item_general_three_right = helper.getView(R.id.rimg_item_general_three_right);
                if (img_paths.length > 0) {
                    GlideUtil.with(context,img_paths[0],rimg_item_general_three_center);
                }
                if (img_paths.length > 1) {
                    GlideUtil.with(context,img_paths[1],rimg_item_general_center);
                }
                if (img_paths.length > 2) {
                    GlideUtil.with(context,img_paths[2],rimg_item_general_three_right);
                }
                break;
        }
    }
}
