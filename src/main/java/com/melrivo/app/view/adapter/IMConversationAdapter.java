/*
 * Binds group-chat conversation rows, each showing the group's avatar, name, last message, the
 * time of that message and an unread badge. The unread count does not come from the list item. It
 * is read from the IM SDK conversation for the item's group id each time a row is bound, so it
 * reflects the SDK's state at bind time.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.IMConversationBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.ImHelper;
import com.melrivo.app.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class IMConversationAdapter extends BaseQuickAdapter<IMConversationBean.DataDetailRespons, BaseViewHolder> {

    /**
     * Context passed to GlideUtil for the avatar load.
     */
    private final Context context;

    public IMConversationAdapter(@Nullable List<IMConversationBean.DataDetailRespons> data, Context context) {
        super(R.layout.item_im_conversation, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMConversationBean.DataDetailRespons item) {
        RoundedImageView im_conversation = helper.getView(R.id.rimg_item_conversation_photo);
        // Looked up as a group conversation keyed by the item's group id; a row shows a new count
        // only after it is rebound.
        TIMConversation txConversation = ImHelper.getInstance().getConversation(TIMConversationType.Group, item.getGroupId());
        long unreadMessageNum = txConversation.getUnreadMessageNum();
        GlideUtil.with(context, item.getGroup_img(), R.mipmap.head,im_conversation);
        // The time text comes from parsing the stored last-message time into a date and formatting
        // it with the adapter's own context.
        helper.setText(R.id.tv_item_conversation_title, CommonUtils.getString(item.getGroup_name()))
          .setText(R.id.tv_item_conversation_date,CommonUtils.getString(TimeUtils.getTimeFormatText(TimeUtils.strToDate(item.getLately_time()),mContext)))
                .setText(R.id.tv_item_conversation_num, CommonUtils.getString(unreadMessageNum + ""))
                .setVisible(R.id.tv_item_conversation_num, unreadMessageNum > 0)
                .setText(R.id.tv_item_conversation_last_msg, CommonUtils.getString(item.getLately_message()));
    }
}
