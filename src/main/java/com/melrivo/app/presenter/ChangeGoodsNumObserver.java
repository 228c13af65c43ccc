/*
 * Carries one cart row and its three TextViews from a quantity-change request through to the view
 * once the server answers. The presenter builds one observer per request, so each callback already
 * knows which row to update. Only the reply's arrival matters here; its content is never read.
 */
package com.melrivo.app.presenter;

import android.widget.TextView;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChangeGoodsNumObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final ShopCarPresenter presenter;
    final ShopCarProductBean.CartListDetailRespons cartItem;
    final TextView numberView;
    final TextView priceView;
    final TextView subtotalView;
    /**
     * The quantity that was sent, passed back unchanged to changeSuccess, so the view shows this
     * value rather than one read from the response.
     */
    final String goodsNum;
    final List cartList;

    ChangeGoodsNumObserver(ShopCarPresenter presenter, ShopCarProductBean.CartListDetailRespons cartItem, TextView numberView, TextView priceView, TextView subtotalView, String goodsNum, List cartList) {
        this.presenter = presenter;
        this.cartItem = cartItem;
        this.numberView = numberView;
        this.priceView = priceView;
        this.subtotalView = subtotalView;
        this.goodsNum = goodsNum;
        this.cartList = cartList;
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Only ApiError produces a toast; any other Throwable ends the request with no feedback to
        // the user.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> value) {
        presenter.view.changeSuccess(cartItem, numberView, priceView, subtotalView, goodsNum, cartList);
    }


}
