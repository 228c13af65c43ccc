/*
 * Reports the outcome of AddressPresenter's save or update request. The isAdd flag captured at
 * construction picks the success toast, and a result closes the activity. Completion or error
 * hides loading, and only an ApiError failure shows a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SaveAddressObserver implements Observer<BaseGenericResult<StringDataBean>> {
    final AddressPresenter presenter;
    /**
     * Holds the same value as the presenter's isAdd argument; true means a new address is being
     * added.
     */
    final boolean isAdd;

    SaveAddressObserver(AddressPresenter addressPresenter, boolean flag) {
        this.presenter = addressPresenter;
        this.isAdd = flag;
    }

    @Override
    public void onComplete() {
        this.presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideLoading();
        if (e instanceof ApiError) {
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<StringDataBean> stringDataBeanBaseGenericResult) {
        if (isAdd) {
            this.presenter.view.showToast(R.string.add_success);
        } else {
            this.presenter.view.showToast(R.string.shop_modify_success);
        }
        // The activity closes after either success toast. On error it is not closed.
        this.presenter.view.closeActivity();
    }
}
