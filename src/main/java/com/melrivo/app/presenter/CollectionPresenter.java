package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.CollectionActionApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.CollectionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CollectionPresenter extends BasePresenter<CollectionContract.View2> implements CollectionContract.Presenter {

    private CollectionContract.Model collectionModel = new CollectionActionApi();
    @Override
    public void addCollection(String key, int targetType, int flag, int action) {
        view.showLoading(action == 1 ? R.string.collecting : R.string.cancel_collecting);
        collectionModel.addCollection(key, targetType, flag, action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionChangeObserver(CollectionPresenter.this));
    }

    @Override
    public void isCollection(String key, int targetType, int flag) {
        view.showLoading(R.string.loading);
        collectionModel.isCollection(key, targetType, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionCheckObserver(CollectionPresenter.this));
    }
}
