/*
 * Presenter for the order confirmation screen: it sums product quantities and starts the four
 * order requests. Each request method first checks connectivity and shows error page 2 when
 * offline, and the two submit methods also require an address id. It then shows a loading message
 * and subscribes an observer, with the work on the io scheduler and callbacks on the main thread.
 * Both submit paths share OrderPayObserver, while the two fetch paths use OrderObserver and
 * ShopCartOrderObserver.
 */
package com.melrivo.app.presenter;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.contract.ConfirmOrderContract;
import com.melrivo.app.api.OrderRequests;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：创建订单
 */

public class OrderPresenter extends BasePresenter<ConfirmOrderContract.View2> implements ConfirmOrderContract.Presenter{


    private final OrderRequests repository = new OrderRequests();


    /**
     * 【计算产品数量】
     */
    @Override
    public String addPcs(List<ConfirmOrderBean.ProListDetailRespons> productList) {
        // Sums every non-empty product_num as a decimal and returns the whole part as text. For
        // example, the counts "2", "1.5" and "" give 3.5, which is returned as "3". An empty list
        // returns "0"; a null list or a non-numeric count such as "abc" throws.
        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < productList.size(); i++) {
            String product_num = productList.get(i).getProduct_num();
            if (!CommonUtils.isEmpty(product_num)) {
                // Each count is parsed as a double first, then converted to BigDecimal and added
                // to the running total.
                total = BigDecimal.valueOf(Double.valueOf(product_num)).add(total);
            }
        }
        // toBigInteger drops the fraction (truncates toward zero) rather than rounding.
        return total.toBigInteger().toString();
    }

    /**
     * 立即购买
     */
    @Override
    public void directSubmitOrder(String token, String skus, String total_fee, String buyer_id, String skuStr, String address_id, String buyerRemark,
                                  String payment_type, String couponId) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // The address check comes after the network check, so offline users see the error page and
        // not the address toast.
        if (CommonUtils.isEmpty(address_id)) {
            view.showToast(R.string.settlement_no_address);
            return;
        }
        // Loading is shown only after both checks pass, so an early return leaves nothing to hide.
        view.showLoading(R.string.shop_submit);
        repository.directSubmitOrder(token, skus, total_fee, buyer_id, skuStr, address_id, buyerRemark, payment_type, couponId)
                .subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(new OrderPayObserver(this));
    }

    /**
     * 获取结算订单信息
     */
    @Override
    public void getOrder(String token, String skus, String total_fee, String buyer_id, String skuStr) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // Unlike the submit paths, getOrder has no address check; only connectivity gates it.
        view.showLoading(R.string.shop_loading);
        repository.getOrder(token, skus, total_fee, buyer_id, skuStr)
                .subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(new OrderObserver(this));
    }

    /**
     * 购物车获取结算订单信息
     */
    @Override
    public void getShopCartOrder(String token, String shopCartId) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.shop_loading);
        repository.getShopCartOrder(token, shopCartId)
                .subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(new ShopCartOrderObserver(this));
    }

    /**
     * 提交购物车的订单信息
     */
    @Override
    public void shopCartSubmitOrder(String token, String skuStr, String addressId, String buyerRemark, String payType, String couponId) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        if (CommonUtils.isEmpty(addressId)) {
            view.showToast(R.string.settlement_no_address);
            return;
        }
        view.showLoading(R.string.shop_submit);
        // Cart submission reports through OrderPayObserver, as directSubmitOrder does.
        repository.shopCartSubmitOrder(token, skuStr, addressId, buyerRemark, payType, couponId)
                .subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(new OrderPayObserver(this));
    }
}
