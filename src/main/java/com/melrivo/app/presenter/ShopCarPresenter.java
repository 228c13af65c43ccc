/*
 * Runs the shopping-cart requests: loading the cart, changing a quantity, deleting items and
 * clearing unavailable goods. Each request runs on the IO scheduler and is handed to a dedicated
 * observer on the main thread. The observers register their Disposable back here and call the view
 * through this presenter's view field. Deleting and clearing open a deleting dialog that their
 * observers close.
 */
package com.melrivo.app.presenter;

import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.ShopCarApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.contract.ShopCarContract;
import com.melrivo.app.utils.NetUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopCarPresenter extends BasePresenter<ShopCarContract.View2> implements ShopCarContract.Presenter {

    private ShopCarContract.Model model = new ShopCarApi();

    /**
     * Only goodsId, pPrice and goodsNum are sent. The row object, its three TextViews and the
     * whole list travel in the observer so changeSuccess can update that row. No network check or
     * loading dialog is used here, so errors reach the user only through the observer.
     */
    @Override
    public void changeGoodsNum(String goodsId, String pPrice, ShopCarProductBean.CartListDetailRespons cartItem, TextView numberView, TextView priceView, TextView subtotalView, String goodsNum, List<ShopCarProductBean.CartListDetailRespons> cartList) {
        model.changeGoodsNum(goodsId, pPrice, goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeGoodsNumObserver(this,cartItem, numberView, priceView, subtotalView, goodsNum, cartList));
    }

    @Override
    public void clearUnavailableGoods(String token, String tPriceId) {
        view.showLoading(R.string.deleting);
        model.clearUnavailableGoods(token,tPriceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearGoodsObserver(this));
    }

    @Override
    public void delGoods(String token, String goodsIds) {
        view.showLoading(R.string.deleting);
        model.delGoods(token,goodsIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteGoodsObserver(this));
    }

    @Override
    public void getShopCarData(String token, int page, int pageSize) {

        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        model.getShopCarData(token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopCartObserver(this));
    }


}
