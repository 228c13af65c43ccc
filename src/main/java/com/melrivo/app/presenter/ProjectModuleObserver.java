/*
 * Delivers a page of project modules to ProjectModulePresenter's view. A non-empty list goes to
 * showList, and an empty or missing one triggers refreshDataNo. Every non-null result and every
 * error ends with refreshDataFinish, while a null result skips all of these.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 项目模块列表结果
 */
class ProjectModuleObserver implements Observer<BaseGenericResult<ProjectModulBean>> {
    final ProjectModulePresenter presenter;

    ProjectModuleObserver(ProjectModulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectModulBean> result) {
        if (result != null) {
            List<ProjectModulBean.DataDetailRespons> data = result.getData() != null ? result.getData().getData() : null;
            // Empty and missing lists are treated alike, so showList never receives an empty list.
            if (data != null && data.size() > 0) {
                presenter.view.showList(data);
            } else {
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError both marks the refresh as failed and toasts the server message; other
        // failures show error page 1 with no toast.
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onComplete() {
    }

}
