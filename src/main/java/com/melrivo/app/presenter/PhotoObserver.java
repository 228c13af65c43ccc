/*
 * Passes the string held in a reply's data to the view's showPhoto for PersonalInfoPresenter, and
 * shows nothing for a null reply or null data. Errors hide loading and show a toast with the
 * ApiError message or the response_exception text.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PhotoObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final PersonalInfoPresenter presenter;

    PhotoObserver(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * onComplete does not follow onError, so loading is hidden here.
     */
    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }else {
            presenter.view.showToast(R.string.response_exception);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    /**
     * Both checks guard the getData().getData() chain, and the inner string itself is passed on
     * unchecked.
     */
    @Override
    public void onNext(BaseGenericResult<StringDataBean> bean) {
        if (bean!=null && bean.getData()!=null){
            presenter.view.showPhoto(bean.getData().getData());
        }
    }

}
