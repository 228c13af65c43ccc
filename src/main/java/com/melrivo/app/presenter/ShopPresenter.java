/*
 * Loads a shop's product pages and shop data and sends a seller sign-in, each through the
 * ShopRequests model. Every request runs on the io scheduler and hands its result to an observer
 * on the Android main thread; the observer is given this presenter so it can update the view. The
 * view must already be attached before any call.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ShopContract;
import com.melrivo.app.api.ShopRequests;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopPresenter extends BasePresenter<ShopContract.View2> implements ShopContract.Presenter{

    private ShopContract.Model model;

    public ShopPresenter() {
        // Each presenter owns its own ShopRequests model.
        model = new ShopRequests();
    }


    /**  获取商品信息
     */
    @Override
    public void getProductListById(String id, String type, int pageNo, int pageSize) {

        // When offline, the error page with code 2 is shown and no request is made.
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }
        // The type argument is not forwarded; null is sent in its place. No loading dialog is
        // shown here, and ProductListObserver ends the list refresh.
        model.getProductDetailById(String.valueOf(id), null, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListObserver(this));
    }

    /**  获取商铺信息
     */
    @Override
    public void getShopData() {

        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }

        // The loading dialog is shown before subscribing, so it is visible while the request runs.
        view.showLoading(R.string.shop_loading);

        model.getShopData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopInfoObserver(this));

    }

    @Override
    public void signIn(String sellerId) {

        // Unlike the two fetches, sign-in has no connectivity check before showing the dialog and
        // sending.
        view.showLoading(R.string.sign_ing);

        model.signIn(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignInObserver(this));
    }
}
