/*
 * Loads a notification's detail and updates a message's read status through NotifyDetailApi. Each
 * request runs on the IO scheduler, with its result observed on the main thread. Detail results go
 * to NotifyDetailObserver. Status results go to ReadMessageObserver, which is given the event to
 * broadcast and whether a loading dialog was opened.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.NotifyDetailApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.EventReadMessage;
import com.melrivo.app.contract.NotifyDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotifyDetailPresenter extends BasePresenter<NotifyDetailContract.View2> implements NotifyDetailContract.Presenter {

    private final NotifyDetailApi model = new NotifyDetailApi();

    /**
     *  获取详情数据
     */
    @Override
    public void getDataDetail(String messageId, String alarmId) {
        // When offline, the view shows error page 2 and returns before any loading dialog or
        // request is started.
        if (!NetUtils.isNetworkConnected(view.getMContext())){
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        model.getNotifyDetail(messageId,alarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyDetailObserver(this));

    }

    /**
     *  修改消息的状态
     */
    @Override
    public void updataMessageStatus(String messageId, int status, boolean showLoading, EventReadMessage message) {
        // The same showLoading flag is passed to ReadMessageObserver, so the observer hides a
        // dialog only when this call opened one. This method makes no connectivity check before
        // the status request.
        if (showLoading) {
            view.showLoading(R.string.loading);
        }
        model.updataMessageStatus(messageId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadMessageObserver(this, message,showLoading));
    }
}
