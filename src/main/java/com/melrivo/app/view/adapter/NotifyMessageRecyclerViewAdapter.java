/*
 * Binds notification rows showing title, content and send time, plus a status badge whose text,
 * background and text colour follow the item's read state.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class NotifyMessageRecyclerViewAdapter extends BaseQuickAdapter<NotifyMessageBean.DataDetailRespons, BaseViewHolder> {

    /**
     * Supplies the badge strings, drawables and colours.
     */
    private final Context context;

    public NotifyMessageRecyclerViewAdapter(@Nullable List<NotifyMessageBean.DataDetailRespons> data,Context context) {
        super(R.layout.item_notify_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMessageBean.DataDetailRespons item) {
        helper.setText(R.id.tv_item_notify_title, CommonUtils.getString(item.getTitle()))
          .setText(R.id.tv_item_notify_content, CommonUtils.getString(item.getContent()))
                .setText(R.id.tv_item_notify_time, CommonUtils.getString(item.getSend_time()));
        TextView tv_item_notify_status = helper.getView(R.id.tv_item_notify_status);

        // State 1 takes the read label with black text; any other state takes the unread label
        // with red text, each with its own rounded background. All three properties are set in
        // both branches, so a recycled row never keeps the previous badge.
        if(item.getState()==1){
            tv_item_notify_status.setText(context.getString(R.string.readed));
            tv_item_notify_status.setBackground(context.getDrawable(R.drawable.shape_notify_unread_corner));
            tv_item_notify_status.setTextColor(context.getResources().getColor(R.color.color_black));
        }else{
            tv_item_notify_status.setText(context.getString(R.string.unread));
            tv_item_notify_status.setBackground(context.getDrawable(R.drawable.shape_notify_read_corner));
            tv_item_notify_status.setTextColor(context.getResources().getColor(R.color.item_text_red));
        }
    }
}
