/*
 * Pairs a Model that returns Observables of wrapped responses with a presenter contract exposing
 * the same two operations as void calls, so results reach the view rather than the caller.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.bean.StringDataBean;

import io.reactivex.Observable;

/**
 * Contract for listing invoices and creating or updating one. The view is
 * {@link com.melrivo.app.contract.invoice.InvoiceListView}.
 */
public interface InvoiceContract {
    interface Model {
        /**
         * Nearly every parameter is a String, so the argument order must match exactly between
         * Model and presenter; the compiler cannot catch a swapped pair.
         */
        Observable<BaseGenericResult<StringDataBean>> createOrUpdateInvoice(boolean isCreate, String invoiceId, String userId, String invoiceTitle, String invoiceCode, String invoiceType, String companyAddr, String companyTel, String bankName, String bankAccount, String fpType, String invoiceRemark);

        Observable<BaseGenericResult<InvoiceListBean>> getInvoiceList(String userId);
    }

    interface InvoicePresenterContract {
        void createOrUpdateInvoice(boolean isCreate, String invoiceId, String userId, String invoiceTitle, String invoiceCode, String invoiceType, String companyAddr, String companyTel, String bankName, String bankAccount, String fpType, String invoiceRemark);

        void getInvoiceList(String userId);
    }
}
