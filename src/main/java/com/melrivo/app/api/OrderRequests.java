/*
 * Drives order preview and submission for two purchase paths through the shared Retrofit service.
 * The shopping-cart path identifies items by cart id: getShopCartOrder loads the preview and
 * shopCartSubmitOrder places the order. The direct path identifies items by product, discount,
 * discount-card and quantity strings: getOrder previews and directSubmitOrder places the order.
 * Each submit call resends its path's identifying fields together with the address, points flag,
 * invoice and remark.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.bean.DirectComfirmOrderBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.contract.ConfirmOrderContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class OrderRequests implements ConfirmOrderContract.Model {


    @Override
    public Observable<BaseGenericResult<OrderPayBean>> shopCartSubmitOrder(String userId, String cartId, String addressId,
                                                                  String isUseIntegral, String invoiceId, String remark) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("cart_id", cartId);
        object.put("addr_id", addressId);
        // isUseIntegral is sent as a string under if_use_jf, and its value passes through
        // unchecked.
        object.put("if_use_jf", isUseIntegral);
        object.put("invoice_id", invoiceId);
        object.put("leave_word", remark);
        return RetrofitManager.getInstance().getService().shopCartSubmitOrder(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<OrderPayBean>> directSubmitOrder(String userId, String goodsStr, String discountStr, String discountCardStr, String inteStr, String addressIdStr, String isUseIntegral, String invoiceId, String remark) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        // All product-side values arrive as strings, so several products, with their discounts and
        // counts, must already be joined into one value each by the caller. getOrder sends these
        // same five keys.
        object.put("product_id", goodsStr);
        object.put("pk_pa_id", discountStr);
        object.put("pk_ps_id", discountCardStr);
        object.put("product_num", inteStr);
        object.put("addr_id", addressIdStr);
        object.put("if_use_jf", isUseIntegral);
        object.put("invoice_id", invoiceId);
        object.put("leave_word", remark);
        return RetrofitManager.getInstance().getService().directSubmitOrder(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<DirectComfirmOrderBean>> getOrder(String userId, String goodsStr, String discountStr, String discountCardStr, String inteStr) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("product_id", goodsStr);
        object.put("pk_pa_id", discountStr);
        object.put("pk_ps_id", discountCardStr);
        object.put("product_num", inteStr);
        return RetrofitManager.getInstance().getService().getOrder(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<ConfirmOrderBean>> getShopCartOrder(String userId, String cartId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("cart_id", cartId);
        return RetrofitManager.getInstance().getService().getShopCartOrder(object.toString());
    }
}
