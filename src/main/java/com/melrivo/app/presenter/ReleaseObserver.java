/*
 * Reports the result of publishing a requirement from RequirementPresenter. On success the
 * server's message is shown as a toast and the view's activity is finished; onComplete then hides
 * loading. On error, loading is hidden and either the ApiError's message or the generic
 * submit_failed string is shown, and the screen stays open.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/* package */ class ReleaseObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final RequirementPresenter requirementPresenter;

    /* package */ ReleaseObserver(RequirementPresenter requirementPresenter) {
        this.requirementPresenter = requirementPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        requirementPresenter.addSubscription(d);
    }

    @Override public void onError(Throwable e) {
        requirementPresenter.view.hideLoading();
        if (e instanceof ApiError) {
            requirementPresenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else{
            requirementPresenter.view.showToast(requirementPresenter.view.getMContext().getString(R.string.submit_failed));
        }
    }

    @Override public void onComplete() {
        requirementPresenter.view.hideLoading();
    }

    @Override public void onNext(BaseGenericResult<StringDataBean> result) {
        // The toast is posted before finishActivity, so the message is queued before the screen
        // closes.
        requirementPresenter.view.showToast(result.getMessage());
        requirementPresenter.view.finishActivity();
    }




}
