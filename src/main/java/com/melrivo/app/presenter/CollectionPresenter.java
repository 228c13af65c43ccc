/*
 * Starts collection requests on CollectionActionApi and subscribes observers that report to the
 * CollectionContract view. Requests run on the io scheduler and results arrive on the Android main
 * thread. Neither call checks connectivity first.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.CollectionActionApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.CollectionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CollectionPresenter extends BasePresenter<CollectionContract.View2> implements CollectionContract.Presenter {

    private CollectionContract.Model collectionModel = new CollectionActionApi();
    @Override
    public void addCollection(String key, int action, int actionType, int flag) {
        // A flag of 1 shows the collecting text, and any other value, such as 0, shows the cancel
        // text. The flag is sent on to the model unchanged.
        view.showLoading(flag == 1 ? R.string.collecting : R.string.cancel_collecting);
        collectionModel.addCollection(key, action, actionType, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionChangeObserver(CollectionPresenter.this));
    }

    @Override
    public void isCollection(String key, int action, int actionType) {
        view.showLoading(R.string.loading);
        collectionModel.isCollection(key, action, actionType).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionCheckObserver(CollectionPresenter.this));
    }
}
