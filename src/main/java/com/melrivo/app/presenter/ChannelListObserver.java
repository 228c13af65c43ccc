/*
 * Receives the channel-list response requested by ChannelPresenter.getChannelList and turns it
 * into calls on that presenter's view, on the main thread. A non-empty channel list goes to
 * showChannel. An empty or missing list, or any error, shows error page 1, and an ApiError also
 * has its message toasted first.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ChannelBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelListObserver implements Observer<BaseGenericResult<ChannelBean>> {

    final ChannelPresenter presenter;

    ChannelListObserver(ChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<ChannelBean> baseGenericResult) {
        if (baseGenericResult != null) {

            // The list sits two levels deep, so a null data wrapper yields a null list instead of
            // throwing, and that case falls into the error-page branch.
            List<ChannelBean.DataDetailRespons> list = baseGenericResult.getData() != null ? baseGenericResult.getData().getData() : null;

            if (list != null && list.size() > 0) {
                presenter.view.showChannel(list);
            } else {
                presenter.view.showErrorViewPage(1);
            }
        }


    }

    @Override
    public void onError(Throwable e) {
        // RxJava delivers only one of onError and onComplete, so hiding the loader in both ends
        // the indicator on every outcome, including a null result that made no view call.
        presenter.view.hideLoading();

        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
