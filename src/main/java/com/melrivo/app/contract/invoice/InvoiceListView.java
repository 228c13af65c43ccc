package com.melrivo.app.contract.invoice;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;

/**
 * View of the invoice screens: the invoice list and the add/edit form.
 */
public interface InvoiceListView extends BaseView {
    void showView(BaseGenericResult<InvoiceListBean> result);

    void closeActivity();

    void showErrorViewPage(int errorType);
}
