/*
 * Shows the detail rows from a ProjectManagerPresenter request, reading them one level inside the
 * payload, and falls back to the view's error page when the request fails or returns no rows.
 * Loading is hidden on completion or error.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectManagerDetailBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectManagerDetailObserver implements Observer<BaseGenericResult<ProjectManagerDetailBean>> {
    final ProjectManagerPresenter presenter;

    ProjectManagerDetailObserver(ProjectManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.view.hideLoading();
        // Every error goes to the error page, with no toast and no ApiError check.
        this.presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectManagerDetailBean> resultsBeanBaseGenericResult) {
        // A null result leaves the view unchanged; a missing or empty list is shown as an error
        // page rather than an empty state.
        if (resultsBeanBaseGenericResult != null) {
            List<ProjectManagerDetailBean.DataDetailRespons> dataDetailResponses = resultsBeanBaseGenericResult.getData() != null ? resultsBeanBaseGenericResult.getData().getData() : null;
            if (dataDetailResponses == null || dataDetailResponses.size() <= 0) {
                this.presenter.view.showErrorViewPage(1);
            } else {
                this.presenter.view.showProjectManagerDetail(dataDetailResponses);
            }
        }
    }
}
