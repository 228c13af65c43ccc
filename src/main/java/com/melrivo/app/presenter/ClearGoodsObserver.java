/*
 * Ends a clear-unavailable-goods request: a reply tells the view the deletion succeeded, and the
 * loading dialog opened by the presenter is closed on completion or on error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClearGoodsObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final ShopCarPresenter presenter;

    ClearGoodsObserver(ShopCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError){
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        // RxJava ends a stream with onComplete or onError, never both, so the dialog must also be
        // hidden here or it would stay up after a failure.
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
