/*
 * Turns the reply passed on by IntegralListPresenter into list and points display. A non-empty
 * list shows both the entries and the integral info, while an empty or missing list shows the
 * no-data state. Errors and non-null replies end with refreshDataFinish, which is called here
 * because onComplete is empty.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.net.error.ApiError;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class IntegralObserver implements Observer<BaseGenericResult<IntegralBean>> {
    final IntegralListPresenter presenter;

    IntegralObserver(IntegralListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError calls refreshDataError and any other error shows error page code 1; both
        // then end the refresh state.
        if (e instanceof ApiError) {
            this.presenter.view.refreshDataError();
        } else {
            this.presenter.view.showErrorViewPage(1);
        }
        this.presenter.view.refreshDataFinish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<com.melrivo.app.bean.IntegralBean> baseModelBeanBaseGenericResult) {
        if (baseModelBeanBaseGenericResult != null) {
            IntegralBean bean = baseModelBeanBaseGenericResult.getData();
            // bean is null-checked before getData, and a list of size 0 counts as empty, so a
            // reply with no entries goes to refreshDataNo.
            List<IntegralBean.DataDetailRespons> lists = bean != null ? bean.getData() : null;
            if (lists != null && lists.size() > 0) {
                this.presenter.view.showList(lists);
                this.presenter.view.showIntegral(bean.getIntegralInfo());
            } else {
                this.presenter.view.refreshDataNo();
            }
            this.presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onComplete() {

    }
}
