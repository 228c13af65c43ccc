/*
 * Receives a group person page for GroupPersonPresenter with the same handling as
 * GroupPersonListObserver. The inner list goes to showList, completion hides loading, and a
 * failure hides loading before showing a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GroupPersonObserver implements Observer<BaseGenericResult<GroupPersonBean>> {
    final GroupPersonPresenter presenter;

    GroupPersonObserver(GroupPersonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<GroupPersonBean> bean) {
        // The check stops at the data object, so the view's showList may receive an empty or null
        // list. A null result or null data skips the view completely.
        if (bean != null && bean.getData() != null) {
            presenter.view.showList(bean.getData().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        // This is the only place loading is hidden on failure, because onComplete is not called
        // after onError.
        presenter.view.hideLoading();

        // The server-side message is used for an ApiError; anything else gets the generic
        // response_exception text.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            presenter.view.showToast(R.string.response_exception);
        }
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
