/*
 * Receives one page of notification messages for NotifyChannelPresenter and moves its view through
 * the list refresh cycle. The Disposable goes to the presenter's addSubscription. A non-empty list
 * is shown, and a missing or empty list triggers refreshDataNo. A non-null result and every error
 * both end with refreshDataFinish. A null result produces no view call, and onComplete does
 * nothing.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.net.error.ApiError;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Feeds paged notification messages into a refreshable list for NotifyChannelPresenter.
 */
class NotifyMessageObserver implements Observer<BaseGenericResult<NotifyMessageBean>> {
    final NotifyChannelPresenter presenter;

    NotifyMessageObserver(NotifyChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<NotifyMessageBean> bean) {
        if (bean != null ) {
            // The messages sit under result, then data, then list. A null data object is flattened
            // to a null list here so the size check below covers both cases.
            List<NotifyMessageBean.DataDetailRespons> messageList = bean.getData() != null ? bean.getData().getData() : null;
            if (messageList != null && messageList.size() > 0) {
                presenter.view.showList(messageList);
            }else {
                // 显示无数据
                presenter.view.refreshDataNo();
            }
            presenter.view.refreshDataFinish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An ApiError keeps the page and calls refreshDataError. Any other throwable calls
        // showErrorViewPage(1).
        if (e instanceof ApiError) {
            presenter.view.refreshDataError();
        } else {
            presenter.view.showErrorViewPage(1);
        }
        // Called after either error branch so the refresh indicator stops whatever the failure
        // type.
        presenter.view.refreshDataFinish();
    }

    @Override
    public void onComplete() {

    }
}
