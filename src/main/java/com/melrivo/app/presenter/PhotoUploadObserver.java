/*
 * Handles a photo-upload response for UserInfoPresenter's view. The string carried in the result's
 * data is passed to showPhoto, and the loader is hidden on completion or on error. An ApiError is
 * toasted with its extracted message, and any other failure with the generic response-exception
 * text.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PhotoUploadObserver implements Observer<BaseGenericResult<StringDataBean>> {

    final UserInfoPresenter presenter;

    PhotoUploadObserver(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> value) {
        // With a null result or null data nothing is shown, and onComplete still hides the loader
        // afterwards.
        if (value != null && value.getData() != null) {
            presenter.view.showPhoto(value.getData().getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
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
