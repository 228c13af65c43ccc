/*
 * Binds article entries to one of four row layouts chosen by item type. convert fills the title,
 * introduction, date and label texts. It then splits the comma-separated image path into at most
 * three URLs and loads as many of them as the row's layout has image views.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.TaxiClassRoomBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TaxiClassRoomAdapter extends BaseMultiItemQuickAdapter<TaxiClassRoomBean.DataDetailRespons, BaseViewHolder> {


    private final Context context;

    public TaxiClassRoomAdapter(List<TaxiClassRoomBean.DataDetailRespons> data, Context context) {
        super(data);
        this.context = context;
        // Each of the four type constants maps to its own row layout; the switch in convert uses
        // the same constants.
        addItemType(TaxiClassRoomBean.NO_IMG, R.layout.item_taxi_class_room_no_img);
        addItemType(TaxiClassRoomBean.ONE_IMG, R.layout.item_taxi_class_room_one_img);
        addItemType(TaxiClassRoomBean.TWO_IMG, R.layout.item_taxi_class_room_two_img);
        addItemType(TaxiClassRoomBean.THREE_IMG, R.layout.item_taxi_class_room_three_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaxiClassRoomBean.DataDetailRespons item) {

        helper.setText(R.id.tv_class_room_title, CommonUtils.getString(item.getTitle())) //设置标题
                .setText(R.id.tv_class_room_introduction, CommonUtils.getString(item.getIntroduction())) //设置内容
                .setText(R.id.tv_item_home_date, TimeUtils.getDateByTimeStr(item.getCreate_time())) //设置时间
                .setText(R.id.tv_lable, CommonUtils.getString(item.getLable_name())) //设置标签
                .setGone(R.id.tv_lable, !CommonUtils.isEmpty(CommonUtils.getString(item.getLable_name())));  //标签为空时隐藏

        // There are three slots, one per possible image view; any slot the path does not fill
        // stays null.
        String[] temp = new String[3];
        String imgPath = item.getImg_path();
        if (!CommonUtils.isEmpty(imgPath)) {
            if (imgPath.contains(",")) {
                // split drops trailing empty strings, so "a,b," yields two URLs and the third slot
                // stays null.
                String[] split = imgPath.split(",");
                // At most three parts are copied: "a,b,c,d" fills the slots with a, b and c, and d
                // is dropped.
                System.arraycopy(split, 0, temp, 0, Math.min(split.length, temp.length));
            } else {
                // A path without a comma is a single URL and fills only the first slot.
                temp[0] = imgPath;
            }
        }
        // The row type, not the number of URLs found, decides how many image views are loaded; a
        // type matching no case loads nothing.
        switch (helper.getItemViewType()) {
            case TaxiClassRoomBean.NO_IMG:
                break;
            case TaxiClassRoomBean.ONE_IMG:
                if (temp.length > 0) {
                    RoundedImageView imageView = helper.getView(R.id.rimg_class_room_one);
                    GlideUtil.with(context, temp[0], imageView);
                }
                break;
            case TaxiClassRoomBean.TWO_IMG:
                RoundedImageView imageViewLeft = helper.getView(R.id.rimg_class_room_two_left);
                RoundedImageView imageViewRight = helper.getView(R.id.rimg_class_room_two_right);
                if (temp.length > 0) {
                    GlideUtil.with(context, temp[0], imageViewLeft);
                }
                if (temp.length > 1) {
                    GlideUtil.with(context, temp[1], imageViewRight);
                }
                break;
            case TaxiClassRoomBean.THREE_IMG:
                RoundedImageView imageViewThreeLeft = helper.getView(R.id.rimg_class_room_three_left);
                RoundedImageView imageViewThreeCenter = helper.getView(R.id.rimg_item_general_three_center);
                RoundedImageView imageViewThreeRight = helper.getView(R.id.rimg_item_general_three_right);
                if (temp.length > 0) {
                    GlideUtil.with(context, temp[0], imageViewThreeLeft);
                }
                if (temp.length > 1) {
                    GlideUtil.with(context, temp[1], imageViewThreeCenter);
                }
                if (temp.length > 2) {
                    GlideUtil.with(context, temp[2], imageViewThreeRight);
                }
                break;
        }
    }
}
