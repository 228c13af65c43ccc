/*
 * Drives the product detail screen: loading the detail, adding the product to the cart, and
 * checking or changing its collected state. Each request runs on the io scheduler, its result is
 * observed on the main thread, and a dedicated observer handles it. The detail load and the
 * add-to-cart switch to error page 2 when offline. The two collection calls skip the check and go
 * straight to the request. Each call passes this presenter to its observer so the observer can
 * reach the view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.ShopDetailApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ShopDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.View2> implements ShopDetailContract.Presenter {

    private final ShopDetailApi shopModel = new ShopDetailApi();

    @Override
    public void addCollection(String key, String productId, int actionType, int flag) {
        // A flag of 1 shows the collecting text and any other value shows the cancel text. The
        // flag is passed to the API unchanged.
        view.showLoading(flag == 1 ? R.string.shop_collecting : R.string.shop_cancel_collecting);
        shopModel.addCollection(key, productId, actionType, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopCollectionChangeObserver(ShopDetailPresenter.this));
    }

    @Override
    public void addShopCar(String key, String productId, String paId, String psId, String productNum) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // The cart request uses its own add_shop_ing loading text; AddShopObserver receives the
        // result.
        view.showLoading(R.string.add_shop_ing);
        shopModel.addShopCar(key, productId, paId, psId, productNum).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddShopObserver(ShopDetailPresenter.this));
    }

    @Override
    public void getShopDetail(String key) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.shop_loading);
        shopModel.getShopDetail(key).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopDetailObserver(ShopDetailPresenter.this));
    }

    @Override
    public void isCollection(String key, String productId, int actionType) {
        // Shows loading without a connectivity check, the same as addCollection.
        view.showLoading(R.string.shop_loading);
        shopModel.isCollection(key, productId, actionType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShopCollectionCheckObserver(ShopDetailPresenter.this));
    }
}
