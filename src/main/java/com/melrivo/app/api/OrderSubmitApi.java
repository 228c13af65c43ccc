/*
 * Implements the order preview and submit entry points of SubmitOrderContract.Model, for a single
 * product (the detail methods) and for cart items (the carts methods). Unlike the other models in
 * this package, these methods return void and take an Observer<BaseGenericResult> instead of
 * returning an Observable.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.contract.SubmitOrderContract;

import io.reactivex.Observer;

/**
 * All methods of this model are no-ops; no request is made.
 **/
public class OrderSubmitApi implements SubmitOrderContract.Model {
    /**
     * detailprevieworder takes no payType, productSpecId, remark or pickupType; those parameters
     * appear only on detailsubmitorder.
     */
    @Override
    public void detailprevieworder(String userId, String productId, int num, String couponCode, int addressId,
                                   int invoiceType, int invoice, int deliveryType,
                                   Observer<BaseGenericResult> stringBaseSubscriber) {

    }

    @Override
    public void detailsubmitorder(String userId, String productId, String productSpecId, int num, int payType,
                                  String couponCode, String remark, int deliveryType, String shopAddressId,
                                  int pickupType, int invoiceType, int addressId,
                                  Observer<BaseGenericResult> stringBaseSubscriber) {

    }

    /**
     * pickupType is a String here but an int in detailsubmitorder and cartssubmitorder. addressId
     * is an int here but a String in cartssubmitorder. Callers must convert values to match each
     * signature.
     */
    @Override
    public void cartsprevieworder(String userId, String cartId, int payType, String couponCode, String shopAddressId,
                                  int deliveryType, String pickupType, int addressId,
                                  Observer<BaseGenericResult> stringBaseSubscriber) {

    }

    @Override
    public void cartssubmitorder(String userId, String cartId, String addressId, String couponCode,
                                 int payType, int deliveryType, String shopAddressId, String remark,
                                 int pickupType, String invoice, int invoiceType,
                                 Observer<BaseGenericResult> stringBaseSubscriber) {

    }


}
