package com.melrivo.app.presenter;

import com.melrivo.app.contract.SubmitOrderContract;

/**
 * Every method here has an empty body: no request is made, nothing is validated and no view is
 * held. A caller that waits for a view callback after an order call will never get one.
 * cartssubmitorder takes address_id as a String while the other methods take an int.
 */
public class EmptyOrderPresenter implements SubmitOrderContract.Presenter {
    /**
     * 详情提交订单
     *
     * @param coupon_code
     * @param address_id
     * @param pay_way
     * @param remark
     * @param invoice_title
     * @param is_invoice
     * @param invoice_texts
     * @param product_id
     * @param modle_id
     * @param product_count
     */
    @Override
    public void detailsubmitorder(String coupon_code, int address_id, int pay_way, String remark, String invoice_title, int is_invoice, String invoice_texts, int product_id, int modle_id, int product_count) {

    }

    /**
     * 详情提交预览订单
     *
     * @param product_id
     * @param modle_id
     * @param pay_way
     * @param address_id
     * @param remark
     * @param is_invoice
     */
    @Override
    public void detailprevieworder(int product_id, int modle_id, int pay_way, int address_id, String remark, int is_invoice) {

    }

    /**
     * 订单预览
     *
     * @param coupon_code
     * @param invoice_title
     * @param is_invoice
     * @param invoice_texts
     * @param address_id
     */
    @Override
    public void cartsprevieworder(String coupon_code, int invoice_title, int is_invoice, String invoice_texts, int address_id) {

    }

    /**
     * 购物车提交订单
     *
     * @param orderType     提交订单类型
     * @param address_id
     * @param pay_way
     * @param invoice_title
     * @param remark
     * @param invoice_texts
     * @param is_invoice
     * @param coupon_code
     * @param order_id
     */
    @Override
    public void cartssubmitorder(String orderType, String address_id, int pay_way, int invoice_title, String remark, String invoice_texts, int is_invoice, String coupon_code, int order_id) {

    }
}
