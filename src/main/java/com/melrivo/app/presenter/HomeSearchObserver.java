/*
 * Turns a home search reply for SearchPresenter into list updates. A non-empty list from getList
 * goes to showHomeList, an empty or missing one goes to refreshDataNo, and refreshDataFinish
 * follows either way. An ApiError shows refreshDataError plus a toast; other errors show error
 * page code 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HomeSearchObserver implements Observer<BaseGenericResult<HomeSearchBean>> {

    final SearchPresenter presenter;

    HomeSearchObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Loading is hidden and the refresh finished in both branches, since onComplete never follows
     * onError.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else {
            presenter.view.showErrorViewPage(1);
        }
        presenter.view.hideLoading();
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<HomeSearchBean> bean) {
        // When the reply itself is null, no view method runs, not even refreshDataFinish.
        if (bean!=null){
            List<HomeSearchBean.ListDetailRespons> list = bean.getData() != null ? bean.getData().getList() : null;
            if (list!=null && list.size()>0){
                presenter.view.showHomeList(list);
            }else{
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }

}
