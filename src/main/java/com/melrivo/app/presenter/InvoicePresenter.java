/*
 * Validates and submits invoice details, and loads the user's invoice list, both through
 * InvoiceApiImpl. Each request runs on the IO scheduler and is observed on the main thread. Its
 * observer, InvoiceSubmitObserver or InvoiceListObserver, gets this presenter to reach view and
 * register its Disposable. Both paths open a loading dialog before the request, and the observers
 * hide it.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.InvoiceApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.InvoiceContract;
import com.melrivo.app.contract.invoice.InvoiceListView;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 查询发票信息 创建修改发票信息
 */
public class InvoicePresenter extends BasePresenter<InvoiceListView> implements InvoiceContract.InvoicePresenterContract {

    private final InvoiceApiImpl invoiceApi = new InvoiceApiImpl();

    /**
     * Checks run in a fixed order: title, then code, then type. Only the first empty field gets a
     * toast; with an empty title and an empty code, only the title is reported. The other eight
     * string parameters go to the API unchecked. isCreate and invoiceId are passed through as they
     * are.
     */
    @Override
    public void createOrUpdateInvoice(boolean isCreate, String invoiceId, String userId, String invoiceTitle, String invoiceCode, String invoiceType, String companyAddr, String companyTel, String bankName, String bankAccount, String fpType, String invoiceRemark) {
        if (CommonUtils.isEmpty(invoiceTitle)) {
            view.showToast(R.string.invoice_header_not_allow_empty);
        } else if (CommonUtils.isEmpty(invoiceCode)) {
            view.showToast(R.string.invoice_code_not_allow_empty);
        } else if (CommonUtils.isEmpty(invoiceType)) {
            view.showToast(R.string.select_invoice_type);
        } else {
            // No network check is made before submitting; InvoiceSubmitObserver closes this
            // dialog.
            view.showLoading(R.string.shop_submit);
            invoiceApi.createOrUpdateInvoice(isCreate, invoiceId, userId, invoiceTitle, invoiceCode, invoiceType, companyAddr, companyTel, bankName, bankAccount, fpType, invoiceRemark).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InvoiceSubmitObserver(this));
        }
    }

    @Override
    public void getInvoiceList(String userId) {
        // Uses the view's context for the network check. When offline, error page 2 is shown and
        // the loading dialog is never opened.
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
        } else {
            view.showLoading(R.string.shop_loading);
            invoiceApi.getInvoiceList(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InvoiceListObserver(this));
        }
    }


}
