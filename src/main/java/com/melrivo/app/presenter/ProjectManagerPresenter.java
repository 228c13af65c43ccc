/*
 * Starts the project-manager requests and routes each response to its own observer, which updates
 * the shared view. Each request runs on the io scheduler and is observed on the main thread, so
 * the observers can touch views. Offline handling differs by method: list and detail switch to
 * error page 2, finishing a project only shows a toast, and the two collection calls make no
 * connectivity check. Every call shows a loading indicator first.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.ProjectManagerApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ProjectManagerContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the managed-project list and detail. Callers pass the user id first and the
 * project id second, the order ProjectManagerApi expects.
 */
public class ProjectManagerPresenter extends BasePresenter<ProjectManagerContract.View2> implements ProjectManagerContract.Presenter {

    /**
     * A single API instance serves all five requests of this presenter.
     */
    private final ProjectManagerApi projectManagerApi = new ProjectManagerApi();

    @Override
    public void getListMessage(String userId) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // The list result is handled by ProjectManagerListObserver on the main thread.
        view.showLoading(R.string.loading);
        projectManagerApi.getProjectManagerList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectManagerListObserver(this));
    }

    @Override
    public void getProjectManagerDetail(String userId, String projectId) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.loading);
        projectManagerApi.getProjectManagerDetail(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectManagerDetailObserver(this));
    }

    @Override
    public void setFinishProject(String userId, String projectId) {
        // Unlike the page loads, this action keeps the current page when offline and only shows
        // the net_disabled toast.
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showToast(R.string.net_disabled);
            return;
        }
        view.showLoading(R.string.loading);
        projectManagerApi.setFinishProject(userId, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FinishProjectObserver(this));
    }

    @Override
    public void addCollection(String userId, String projectId, int type, int flag) {
        // flag 1 adds the collection and shows the collecting text; 0 cancels it.
        view.showLoading(flag == 1 ? R.string.collecting : R.string.cancel_collecting);
        // The same flag goes to the API unchanged, so the loading text and the request always
        // agree.
        projectManagerApi.addCollection(userId, projectId, type, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectCollectionChangeObserver(this));
    }

    @Override
    public void isCollection(String userId, String projectId, int type) {
        // Shows loading with no connectivity check; CollectionObserver handles the answer.
        view.showLoading(R.string.loading);
        projectManagerApi.isCollection(userId, projectId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionObserver(this));
    }
}
