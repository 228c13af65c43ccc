/*
 * Requests one order's detail after a connectivity check against the application context. When
 * offline it shows error page 2; otherwise it shows loading and delivers the result on the main
 * thread to OrderDetailObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.OrderDetailContract;
import com.melrivo.app.api.OrderDetailApi;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View2> implements OrderDetailContract.Presenter {

    /**
     * Typed as the contract's Model interface, so only the constructor names the concrete
     * OrderDetailApi.
     */
    private OrderDetailContract.Model model;

    public OrderDetailPresenter() {
        this.model = new OrderDetailApi();
    }

    @Override
    public void getOrderDetailData(String orderId, String loginId) {
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext))
        {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);

        model.getOrderDetailData(orderId, loginId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderDetailObserver(this));
    }
}
