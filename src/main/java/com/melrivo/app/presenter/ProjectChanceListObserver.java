/*
 * Feeds a page of project chances into a refreshable list for
 * ProjectChancePresenter.getProjectChanceList. A non-empty page goes to showList and an empty or
 * missing page goes to refreshDataNo. An error goes to refreshDataError or to error page 1,
 * depending on its type. refreshDataFinish follows each of these outcomes, and no loading dialog
 * is involved.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.net.error.ApiError;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectChanceListObserver implements Observer<BaseGenericResult<ProjectChanceBean>> {

    ProjectChanceListObserver(ProjectChancePresenter presenter) {
        this.presenter = presenter;
    }

    private final ProjectChancePresenter presenter;

    @Override
    public void onError(Throwable e) {
        // An ApiError is reported through refreshDataError; any other error shows reload page 1.
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
        } else {
            //非ApiError时显示错误页面
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectChanceBean> result) {
        // A null result calls nothing on the view, not even refreshDataFinish.
        if (result != null) {
            List<ProjectChanceBean.DataDetailRespons> users = result.getData() != null ? result.getData().getData() : null;
            if (users != null && users.size() > 0) {
                presenter.view.showList(users);
            } else {
                presenter.view.refreshDataNo();
            }
            // Runs after either branch, so refreshDataFinish follows both showList and
            // refreshDataNo.
            presenter.view.refreshDataFinish();
        }

    }

    /**
     * Nothing happens on completion; the refresh state is already settled in onNext or onError.
     */
    @Override
    public void onComplete() {

    }

}
