/*
 * Loads one page of notification messages for a channel and marks a whole channel as read.
 * getDataByChannel checks connectivity against the application context and hands the page to
 * NotifyMessageObserver without showing loading. setOneKeyRead shows loading and sends its result
 * to UpdateViewObserver.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.NotifyChannelContract;
import com.melrivo.app.api.NotifyChannelApi;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotifyChannelPresenter extends BasePresenter<NotifyChannelContract.View2> implements NotifyChannelContract.Presenter {

    private final NotifyChannelApi model;

    public NotifyChannelPresenter() {
        model = new NotifyChannelApi();
    }

    @Override
    public void getDataByChannel(int page, int pageSize, String loginUserId, int channelType) {
        // The check uses the application context rather than the view's, so it does not touch
        // view; view is still needed to show error page 2 when offline.
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext))
        {
            view.showErrorViewPage(2);
            return;
        }

        // No showLoading call precedes this request, unlike setOneKeyRead.
        model.getChannelDetailList(page, pageSize, loginUserId, channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyMessageObserver(this));
    }

    @Override
    public void setOneKeyRead(String loginUserId, int channelType) {
        // No connectivity check precedes this request.
        view.showLoading(R.string.loading);
        model.setOneKeyRead(loginUserId, channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateViewObserver(this));
    }
}
