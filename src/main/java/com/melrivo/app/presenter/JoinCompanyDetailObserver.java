/*
 * Shows the detail of one company from a JoinCompanyDetailPresenter request. When the response has
 * no data or the request fails, it shows reload page 1. The loading dialog is hidden in onComplete
 * and onError, and the Disposable is registered with the presenter on subscribe.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyDetailBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
* 获取单位详情信息
*/
class JoinCompanyDetailObserver implements Observer<BaseGenericResult<JoinCompanyDetailBean>> {

    JoinCompanyDetailObserver(JoinCompanyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    private final JoinCompanyDetailPresenter presenter;

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<JoinCompanyDetailBean> result) {
        // A null result and a result with null data both lead to the reload page.
        if (result != null && result.getData() != null) {
         presenter.view.showView(result);
        } else {
            presenter.view.showErrorViewPage(1);//显示重新加载页面
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // The toast appears only for an ApiError, while the reload page is shown for every error
        // type.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);//显示重新加载页面
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

}
