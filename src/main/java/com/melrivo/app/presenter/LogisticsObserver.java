/*
 * Shows logistics tracking data from LogisticsPresenter's request. The loading indicator is hidden
 * on completion and on error. A null envelope or null data shows error page 1, and so does every
 * error. An ApiError also shows its message as a toast before the error page.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.LogisticsBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/* package */ class LogisticsObserver implements Observer<BaseGenericResult<LogisticsBean>> {
    final LogisticsPresenter logisticsPresenter;
    /* package */ LogisticsObserver(LogisticsPresenter logisticsPresenter) {
        this.logisticsPresenter = logisticsPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        logisticsPresenter.addSubscription(d);
    }

    @Override public void onError(Throwable e) {
        logisticsPresenter.view.hideLoading();
        if (e instanceof ApiError) {
            logisticsPresenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        logisticsPresenter.view.showErrorViewPage(1);
    }

    @Override public void onComplete() {
        logisticsPresenter.view.hideLoading();
    }

    @Override public void onNext(BaseGenericResult<LogisticsBean> result) {
        // By the Rx contract onComplete follows onNext, so loading is hidden only after the view
        // has been updated or switched to the error page.
        if (result != null && result.getData()!=null) {
            logisticsPresenter.view.showView(result.getData());
        }else {
            logisticsPresenter.view.showErrorViewPage(1);
        }
    }




}
