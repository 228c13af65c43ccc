/*
 * Maps the module-progress response onto the refreshable list view of ModuleProgressPresenter. A
 * non-empty list is shown, and an empty or missing one is reported through refreshDataNo. An
 * ApiError calls refreshDataError, while any other error shows error page 1. Both the data path
 * and the error path end with refreshDataFinish, so the refresh state is closed either way.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.net.error.ApiError;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ModuleProgressObserver implements Observer<BaseGenericResult<ModuleProgressBean>> {

    final ModuleProgressPresenter presenter;

    ModuleProgressObserver(ModuleProgressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
        } else {
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);


    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseGenericResult<ModuleProgressBean> result) {
        if(result != null) {
            List<ModuleProgressBean.DataDetailRespons> list = result.getData() != null ? result.getData().getData() : null;

            if (list != null && list.size() > 0) {
                presenter.view.showList(list);
            } else {
                presenter.view.refreshDataNo();
            }

            // Runs for both the list case and the empty case, but is skipped entirely when result
            // itself is null.
            presenter.view.refreshDataFinish();
        }
    }
}
