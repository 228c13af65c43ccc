/*
 * Binds member avatars for a group detail list, either from a bundled resource or from an image
 * URL.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.GroupSetBean;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GroupSetAdapter extends BaseQuickAdapter<GroupSetBean.UserInfosDetailRespons, BaseViewHolder> {

    private final Context context;

    public GroupSetAdapter(@Nullable List<GroupSetBean.UserInfosDetailRespons> data,Context context) {
        super(R.layout.item_group_detail_person, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSetBean.UserInfosDetailRespons item) {
        RoundedImageView rimg_person_photo = helper.getView(R.id.rimg_person_photo);
        // For system icons head_img holds a drawable resource id as decimal text; Integer.parseInt
        // throws NumberFormatException if it is not numeric. Other items load the URL with the
        // head mipmap as default.
        if (item.isSystemIcon()) {
            rimg_person_photo.setImageResource(Integer.parseInt(item.getHead_img()));
        } else {
            GlideUtil.with(context,item.getHead_img(),R.mipmap.head,rimg_person_photo);
        }
    }
}
