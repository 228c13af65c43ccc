/*
 * Validates address form input and starts address requests on AddressRequests, subscribing
 * observers that report back to the view. Requests run on the io scheduler and deliver on the
 * Android main thread. The base and user address loads show error page 2 and send nothing when
 * offline. Saving checks the fields in order and stops at the first problem with a toast.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.AddressRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.AddressContract;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressPresenter extends BasePresenter<AddressContract.View2> implements AddressContract.Presenter {

    private AddressContract.Model addressModel = new AddressRequests();

    @Override
    public void getBaseAddressInfo() {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.shop_loading);
        addressModel.getBaseAddressInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseAddressObserver(AddressPresenter.this));
    }

    @Override
    public void getUserAddressInfo(String key, String flag) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        view.showLoading(R.string.shop_loading);
        addressModel.getUserAddressInfo(key, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserAddressObserver(AddressPresenter.this));
    }

    @Override
    public void saveOrUpdata(boolean isAdd, String addressId, String receiver, String phoneNumber, int zip, int cityCode, int provinceCode, String street, int type, String flag) {
        if (CommonUtils.isEmpty(receiver)) {
            view.showToast(R.string.receive_user_not_empty);
        } else if (CommonUtils.isEmpty(phoneNumber)) {
            view.showToast(R.string.shop_phone_number_empty);
        } else if (CommonUtils.isPhoneNumber(phoneNumber)) {
            // The region counts as missing only when zip, city and province codes are all 0. For
            // example, zip 0 with cityCode 101 passes this check.
            if (zip == 0 && cityCode == 0 && provinceCode == 0) {
                view.showToast(R.string.receive_address_not_empty);
            } else if (CommonUtils.isEmpty(street)) {
                view.showToast(R.string.address_detail_not_empty);
            } else {
                // isAdd picks the loading text here and is also passed to SaveAddressObserver,
                // where it picks the success toast.
                if (isAdd) {
                    view.showLoading(R.string.adding);
                } else {
                    view.showLoading(R.string.shop_modify_loading);
                }
                addressModel.saveOrUpdata(isAdd, addressId, receiver, phoneNumber, zip, cityCode, provinceCode, street, type, flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveAddressObserver(AddressPresenter.this, isAdd));
            }
        } else {
            view.showToast(R.string.shop_phone_format_error);
        }
    }
}
