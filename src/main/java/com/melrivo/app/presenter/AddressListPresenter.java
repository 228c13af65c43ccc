/*
 * Starts the address list and delete-address requests, running each on the io scheduler and
 * delivering the result on the Android main thread to AddressListObserver or DelAddressObserver.
 * Both observers register their Disposable through this presenter's addSubscription and read its
 * view field. view is dereferenced at once, so it must be set before either method is called.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.AddressListContract;
import com.melrivo.app.api.AddressListRequests;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressListPresenter extends BasePresenter<AddressListContract.View2> implements AddressListContract.Presenter {

    private AddressListContract.Model model;

    public AddressListPresenter() {
        this.model = new AddressListRequests();
    }

    @Override
    public void delAddress(String addressId, String login_user_id) {
        // Unlike getAddressList, no connectivity check is made before deleting.
        view.showLoading(R.string.deleting);

        model.delAddress(addressId, login_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelAddressObserver(this));
    }

    @Override
    public void getAddressList(String login_user_id) {
        // When offline, the request is never sent and the view shows error page 2; the return
        // comes before showLoading, so no loading indicator is left showing.
        if (!NetUtils.isNetworkConnected(view.getMContext()))
        {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);

        model.getAddressList(login_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressListObserver(this));
    }
}
