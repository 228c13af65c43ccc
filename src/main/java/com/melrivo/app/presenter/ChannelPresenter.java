/*
 * Loads the channel list for a topType. With no network connection it shows error page 2 and sends
 * no request. Otherwise it shows the loader and runs the repository call on an IO thread, and a
 * ChannelListObserver receives the result on the main thread and makes the remaining view updates.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.api.ChannelApiImpl;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.ChannelContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelPresenter extends BasePresenter<ChannelContract.View2> implements ChannelContract.Presenter {


    private final ChannelApiImpl repository = new ChannelApiImpl();

    @Override
    public void getChannelList(int topType) {
        if (!NetUtils.isNetworkConnected(BaseApplication.appContext)) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.loading);
        repository.getChannelList(topType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelListObserver(this));
    }


}
