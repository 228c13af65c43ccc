/*
 * Binds customer-service FAQ rows, putting each entry's question and answer into two text views of
 * the same row.
 */
package com.melrivo.app.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.entitiy.CustomServiceBean;

import java.util.List;

public class CustomServiceAdapter extends BaseQuickAdapter<CustomServiceBean.DataDetailRespons, BaseViewHolder> {

    public CustomServiceAdapter(List<CustomServiceBean.DataDetailRespons> data) {
        super(R.layout.item_question_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomServiceBean.DataDetailRespons item) {
        // Unlike the other adapters here, question and answer are set without the
        // CommonUtils.getString wrapper, and no click targets are registered.
        helper.setText(R.id.tv_item_custom_service_answer, item.getAnswer())
                .setText(R.id.tv_item_custom_service_question, item.getQuestion());
    }
}
