/*
 * Binds rows of a member selection list, each showing an avatar, a nickname and a checkbox that
 * mirrors the item's checked flag.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AddOrDeleteAdapter extends BaseQuickAdapter<GroupPersonBean.DataDetailRespons, BaseViewHolder> {
    private final Context context;

    public AddOrDeleteAdapter(@Nullable List<GroupPersonBean.DataDetailRespons> data, Context context) {
        super(R.layout.item_add_or_delete_person, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPersonBean.DataDetailRespons item) {
        RoundedImageView rimg_person_photo = helper.getView(R.id.rimg_person_photo);
        // The head mipmap is passed alongside the image URL as the default avatar.
        GlideUtil.with(context, item.getHead_img(),R.mipmap.head,rimg_person_photo);
        helper.setText(R.id.tv_item_person_nick,CommonUtils.getString(item.getUser_nick_name()));
        CheckBox cb_item_checked = helper.getView(R.id.cb_item_checked);
        // The checkbox is set on every bind, so a recycled row shows this item's state rather than
        // the previous occupant's; no listener is attached here, so the flag changes only where
        // the item itself is updated.
        cb_item_checked.setChecked(item.isChecked());
    }
}
