/*
 * Passes the home index response for MessagePresenter to view.showMessage and hides loading in
 * onComplete once the stream ends normally. A failure of any type hides loading and shows error
 * page 1, with no toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeIndexBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HomeIndexObserver implements Observer<BaseGenericResult<HomeIndexBean>> {
    final MessagePresenter presenter;

    HomeIndexObserver(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<HomeIndexBean> result) {
        if (result != null) {
            // Only the result is null-checked; its data is passed on even when null, so
            // showMessage receives whatever getData returns.
            presenter.view.showMessage(result.getData());
        }
        else
        {
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
