/*
 * Turns the response of a requirement-list request into a shown list, a no-data state or an error
 * state on the view. In each of those three cases it also calls refreshDataFinish.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.MyRequirementBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;
import com.melrivo.app.utils.LogUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyRequirementObserver implements Observer<BaseGenericResult<MyRequirementBean>> {

    final RequirementListPresenter presenter;

    MyRequirementObserver(RequirementListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError marks the refresh as failed and shows the server's message; any other
        // Throwable is only logged and replaced by error page 1.
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            LogUtils.debug(e.toString());
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<MyRequirementBean> result) {
        // A null result does nothing at all, not even refreshDataFinish. A non-null result with
        // null data or an empty list counts as no data.
        if (result != null) {
            List<MyRequirementBean.DataDetailRespons> myRequireList = result.getData() != null ? result.getData().getData() : null;
            if (myRequireList != null && myRequireList.size() > 0) {
                presenter.view.showList(myRequireList);
            } else {
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }

    }
}
