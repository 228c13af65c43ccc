/*
 * Starts a paged channel detail request for a device and channel. The network call runs on the IO
 * scheduler, and its result is delivered on the Android main thread to ChannelDetailObserver,
 * which updates this presenter's view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.api.ChannelRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ChannelDetailContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelDetailPresenter extends BasePresenter<ChannelDetailContract.View2> implements ChannelDetailContract.Presenter{

    private final ChannelRequests model = new ChannelRequests();


    /**
     * 获取通道详情 数据
     */
    @Override
    public void getDataByChannel(int deviceId, int channelId, int page, int limit) {

        // Connectivity is checked against the application context, not the view's. When offline,
        // the view gets showErrorViewPage(2) and no request is made.
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }

        // page and limit are passed through unchanged. No loading dialog is shown here, so the
        // observer's refreshDataFinish is what ends the refresh state.
        model.getChannelDetailList(deviceId,channelId,page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelDetailObserver(this));
    }
}
