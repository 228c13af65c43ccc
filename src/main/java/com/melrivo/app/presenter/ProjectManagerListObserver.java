/*
 * Shows a project manager list for ProjectManagerPresenter. A non-empty page goes to showList, and
 * an empty or missing one goes to showEmptyRecyclerView. An error hides the loading dialog and
 * shows reload page 1, and on success the dialog is hidden in onComplete.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectManagerBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectManagerListObserver implements Observer<BaseGenericResult<ProjectManagerBean>> {
    ProjectManagerListObserver(ProjectManagerPresenter presenter) {
        this.presenter = presenter;
    }
    private final ProjectManagerPresenter presenter;
    @Override
    public void onError(Throwable e) {
        // Every error type gets the same handling; no toast is shown.
        presenter.view.hideLoading();
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectManagerBean> result) {
        // A null result leaves the view unchanged until onComplete hides the dialog.
        if (result != null) {
            List<ProjectManagerBean.DataDetailRespons> users = result.getData() != null ? result.getData().getData() : null;
            if (users != null && users.size() > 0) {
                presenter.view.showList(users);
            } else {
                presenter.view.showEmptyRecyclerView();
            }
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
