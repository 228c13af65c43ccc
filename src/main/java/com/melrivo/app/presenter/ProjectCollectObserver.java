/*
 * Delivers the saved-projects response to the collection screen, the same way the product observer
 * does except that its empty state uses code 2. A failure hides loading and shows error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProjectCollectObserver implements Observer<BaseGenericResult<ProjectChanceBean>> {

    final CollectPresenter presenter;

    ProjectCollectObserver(CollectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On success loading is hidden here, after onNext has already updated the list or the empty
     * state.
     */
    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ProjectChanceBean> result) {
        if (result != null) {
            // Null data, a null list and a list of size 0 all lead to showRecyclerViewEmpty(2); a
            // null result leads to neither call.
            List<ProjectChanceBean.DataDetailRespons> projectList = result.getData() != null ? result.getData().getData() : null;
            if (projectList != null && projectList.size() > 0) {
                presenter.view.showProjectCollectList(projectList);
            } else {
                presenter.view.showRecyclerViewEmpty(2);
            }
        }
    }
}
