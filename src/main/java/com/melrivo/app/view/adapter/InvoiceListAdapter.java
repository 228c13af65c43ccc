/*
 * Binds invoice-title rows showing the title and invoice code, with an edit button whose taps go
 * to the adapter's child-click listener.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.DataDetailRespons, BaseViewHolder> {
    public InvoiceListAdapter(@Nullable List<InvoiceListBean.DataDetailRespons> data) {
        super(R.layout.item_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.DataDetailRespons item) {
        // setGone shows the edit button only when the invoice code is non-empty and removes it
        // otherwise.
        helper.setText(R.id.tv_title_name, CommonUtils.getString(item.getInvoice_title()))
          .setText(R.id.tv_num, CommonUtils.getString(item.getInvoice_code()))
          .setGone(R.id.tv_edit,!CommonUtils.isEmpty(item.getInvoice_code()));
        // Registering the id lets the hosting screen's item-child-click listener receive edit taps
        // together with the row position.
        helper.addOnClickListener(R.id.tv_edit);
    }
}
