/*
 * Shows a requirement's details for RequirementDetailPresenter. It passes the whole reply to
 * showView when its data is present and falls back to error page code 1 otherwise.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RequirementDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Delivers requirement details to the RequirementDetailPresenter view.
 */
class RequirementDetailObserver implements Observer<BaseGenericResult<RequirementDetailBean>> {

    final RequirementDetailPresenter presenter;

    RequirementDetailObserver(RequirementDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Every error ends on error page code 1, and an ApiError also shows its message first. Loading
     * is hidden here since onComplete does not follow onError.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<RequirementDetailBean> bean) {
        // showView receives the BaseGenericResult itself, not getData().
        if (bean != null && bean.getData() != null) {
            presenter.view.showView(bean);
        } else {
            presenter.view.showErrorViewPage(1);
        }
    }

}
