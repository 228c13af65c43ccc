/*
 * Fills the view's list from a JoinCompanyPresenter request whose rows sit one level inside the
 * payload (getData().getData()), showing an empty state when there are none. The end of the
 * refresh is signalled from onNext and onError, since onComplete does nothing.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class JoinCompanyObserver implements Observer<BaseGenericResult<JoinCompanyBean>> {
    final JoinCompanyPresenter presenter;

    JoinCompanyObserver(JoinCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError keeps the current page and shows its message as a toast; any other error
        // switches to the error page. Both paths then finish the refresh.
        if (e instanceof ApiError) {
            this.presenter.view.refreshDataError();
            this.presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        } else {
            this.presenter.view.showErrorViewPage(1);
        }
        this.presenter.view.refreshDataFinish();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override
    public void onNext(BaseGenericResult<JoinCompanyBean> listBaseGenericResult) {
        // A null result skips everything, including refreshDataFinish.
        if (listBaseGenericResult != null) {
            List<JoinCompanyBean.DataDetailRespons> dataDetailResponses = listBaseGenericResult.getData() == null
                    ? null : listBaseGenericResult.getData().getData();
            // A null at either data level or an empty list counts as no data.
            if (dataDetailResponses == null || dataDetailResponses.size() <= 0) {
                this.presenter.view.refreshDataNo();
            } else {
                this.presenter.view.showList(dataDetailResponses);
            }
            this.presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onComplete() {
    }
}
