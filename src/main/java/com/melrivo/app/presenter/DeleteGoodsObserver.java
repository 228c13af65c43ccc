/*
 * Ends a delete-goods request started by ShopCarPresenter.delGoods, reporting success to the view
 * and closing the loading dialog that method opened.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteGoodsObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final ShopCarPresenter presenter;

    DeleteGoodsObserver(ShopCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // A toast appears only for ApiError; other failures just close the dialog. The dialog is
        // hidden in both onError and onComplete because RxJava ends a stream with exactly one of
        // them.
        if (e instanceof ApiError){
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.hideLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> value) {
        presenter.view.deleteSuccess();
    }
}
