/*
 * Receives the address list response on the main thread and routes it to AddressListPresenter's
 * view: a non-empty list goes to receiceAddressData, and anything else shows the empty state.
 * Under the RxJava Observer contract, onComplete runs after a successful onNext and hides loading
 * there. onError replaces onComplete, so it hides loading itself before showing error page 1.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Feeds the address list response to the view of AddressListPresenter.
 */
class AddressListObserver implements Observer<BaseGenericResult<AddressListBean>> {
    final AddressListPresenter presenter;

    AddressListObserver(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<AddressListBean> result) {
        // Each check guards the next, so a null result, null data, a null inner list or a
        // zero-size list all fall through to the empty view.
        if (result != null && result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0)
        {
            presenter.view.receiceAddressData(result.getData().getData());
        }
        else
        {
            presenter.view.showRecyclerViewEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        if (e instanceof ApiError)
        {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
