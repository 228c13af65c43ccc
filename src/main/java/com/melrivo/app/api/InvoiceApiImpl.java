/*
 * Builds invoice request bodies and sends them through the service from RetrofitManager.
 * createOrUpdateInvoice fills one fastjson object with the shared invoice fields, then isCreate
 * chooses the create or the update call. getInvoiceList sends just the user id.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.InvoiceListBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.InvoiceContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

public class InvoiceApiImpl implements InvoiceContract.Model {
    @Override
    public Observable<BaseGenericResult<StringDataBean>> createOrUpdateInvoice(boolean isCreate, String invoiceId, String userId, String invoiceTitle, String invoiceCode, String invoiceType, String companyAddr, String companyTel, String bankName, String bankAccount, String fpType, String invoiceRemark) {
        JSONObject object = new JSONObject();
        object.put("user_id",userId);
        object.put("invoice_title",invoiceTitle);
        object.put("invoice_code",invoiceCode);
        object.put("invoice_type",invoiceType);
        object.put("company_addr",companyAddr);
        object.put("company_tel",companyTel);
        object.put("bank_name",bankName);
        object.put("bank_account",bankAccount);
        object.put("fp_type",fpType);
        object.put("invoice_remark",invoiceRemark);
        // Logged before the branch, so the update's dataId never appears in this log line.
        LogUtils.d(object.toString());
        // When isCreate is true, invoiceId is ignored. Only the update path adds it, under the key
        // dataId rather than an invoice-prefixed name, after all the shared fields are in place.
        if (isCreate){
            return RetrofitManager.getInstance().getService().createInvoice(object.toString());
        }else {
            object.put("dataId",invoiceId);
            return RetrofitManager.getInstance().getService().updataInvoice(object.toString());
        }
    }

    @Override
    public Observable<BaseGenericResult<InvoiceListBean>> getInvoiceList(String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id",userId);
        return RetrofitManager.getInstance().getService().getInvoiceList(object.toString());
    }
}
