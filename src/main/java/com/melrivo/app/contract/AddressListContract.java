/*
 * Declares the view, model and presenter roles for an address list screen. Model calls return
 * RxJava Observables of BaseGenericResult, and the AddressListBean from getAddressList holds the
 * nested DataDetailRespons type that receiceAddressData takes as a list.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.BaseGenericResult;

import java.util.List;

import io.reactivex.Observable;

public interface AddressListContract {
    interface View2 extends BaseView {
        void updateUI();

        void receiceAddressData(List<AddressListBean.DataDetailRespons> data);

        void showErrorViewPage(int code);

        void showRecyclerViewEmpty();
    }

    interface Model {
        Observable<BaseGenericResult<AddressListBean>> getAddressList(String token);

        /**
         * Deleting takes the address id and the token, and the reply carries a plain String rather
         * than a bean.
         */
        Observable<BaseGenericResult<String>> delAddress(String id, String token);
    }

    interface Presenter {
        void getAddressList(String token);

        void delAddress(String id, String token);
    }
}
