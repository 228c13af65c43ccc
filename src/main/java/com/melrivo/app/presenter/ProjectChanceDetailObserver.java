/*
 * Shows one project chance detail loaded by ProjectChancePresenter.getProjectChanceDetail. A null
 * result or any error shows reload page 1 instead. The presenter opens the loading dialog and this
 * observer closes it.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectChanceDetailObserver implements Observer<BaseGenericResult<ProjectChanceDetailBean>> {

    ProjectChanceDetailObserver(ProjectChancePresenter presenter) {
        this.presenter = presenter;
    }

    private final ProjectChancePresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectChanceDetailBean> result) {
        if (result != null) {
            // Only the wrapper is checked for null; the whole result, data included, goes to
            // showDetail.
            presenter.view.showDetail(result);
        } else {
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // The toast is shown for every error type, not only ApiError.
        presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
