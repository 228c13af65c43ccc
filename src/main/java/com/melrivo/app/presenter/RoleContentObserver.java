/*
 * Delivers role content from RoleContentPresenter's request to its view and hides the loader on
 * completion or on error. Every error ends on error page 1, and an ApiError has its message
 * toasted before that.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RoleContentBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RoleContentObserver implements Observer<BaseGenericResult<RoleContentBean>> {

    final RoleContentPresenter presenter;

    RoleContentObserver(RoleContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<RoleContentBean> baseGenericResult) {

        // The inner list goes to showView even when it is null or empty. Only a null result or a
        // null data wrapper shows error page 1.
        if(baseGenericResult != null && baseGenericResult.getData() != null){

            List<RoleContentBean.DataDetailRespons> list = baseGenericResult.getData().getData();

            presenter.view.showView(list);

        } else {
            presenter.view.showErrorViewPage(1);
        }


    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();

        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
