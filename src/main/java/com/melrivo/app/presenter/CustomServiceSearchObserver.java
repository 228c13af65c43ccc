/*
 * Turns a custom service search reply for SearchPresenter into list updates. A non-empty inner
 * list goes to showCustomServiceList, an empty or missing one goes to refreshDataNo, and
 * refreshDataFinish closes the refresh either way. An ApiError shows refreshDataError plus a
 * toast; other errors show error page code 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CustomServiceSearchObserver implements Observer<BaseGenericResult<CustomServiceBean>> {

    final SearchPresenter presenter;

    CustomServiceSearchObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Both branches then hide loading and finish the refresh, since onComplete does not run after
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
    public void onNext(BaseGenericResult<CustomServiceBean> bean) {
        // A null reply skips every call here, including refreshDataFinish.
        if (bean!=null){
            // Null data collapses to a null list, so it takes the same refreshDataNo path as an
            // empty one.
            List<CustomServiceBean.DataDetailRespons> list = bean.getData() != null ? bean.getData().getData() : null;
            if (list!=null && list.size()>0){
                presenter.view.showCustomServiceList(list);
            }else{
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }

}
