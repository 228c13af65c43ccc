/*
 * Feeds the customer-service list response into AdvertPresenter's view. onNext passes the inner
 * list straight to showList, then ends the refresh. onError picks an error display by failure type
 * and also ends the refresh, so the refresh state is cleared on both paths; onComplete does
 * nothing.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.net.error.ApiError;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 客服列表结果
 */
class CustomServiceObserver implements Observer<BaseGenericResult<CustomServiceBean>> {
    final AdvertPresenter presenter;

    CustomServiceObserver(AdvertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<CustomServiceBean> result) {
        if (result != null) {
            List<CustomServiceBean.DataDetailRespons> data =
                    result.getData() != null ? result.getData().getData() : null;
            presenter.view.showList(data);
            presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError marks the refresh as failed; any other error shows error page 1 instead.
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
        } else {
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onComplete() {
    }

}
