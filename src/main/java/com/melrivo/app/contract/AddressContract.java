/*
 * Splits the address screen into three parts. Model methods return RxJava Observables of
 * BaseGenericResult wrappers for region data, the user's address and a save-or-update call, and
 * these do no work until subscribed. Presenter methods mirror them but return nothing, and View2
 * receives the results, an error type or a close request.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.CountryProviceCityBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserAddressBean;

import java.util.List;

public interface AddressContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<CountryProviceCityBean>> getBaseAddressInfo();

        io.reactivex.Observable<BaseGenericResult<UserAddressBean>> getUserAddressInfo(String token, String getUserAdress);

        /**
         * Takes the update path and the save path together with the flag. Its arguments line up
         * position for position with Presenter.saveOrUpdata, so the province, city and country ids
         * keep that order.
         */
        io.reactivex.Observable<BaseGenericResult<StringDataBean>> saveOrUpdata(boolean saveOrUpdata, String token, String updateAddress,
                                                                   String saveAddress, int province, int city, int country,
                                                                   String contact_person, int is_default,
                                                                   String details_address);
    }

    interface View2 extends BaseView {
        /**
         * Unlike the other callbacks here, this returns a String to its caller.
         */
        String initCountryProviceCity(List<CountryProviceCityBean.DataDetailRespons> data, String country,
                                      String province, String city);

        void closeActivity();

        void showAddress(BaseGenericResult<UserAddressBean> userAddressBeanBaseGenericResult);

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getBaseAddressInfo();

        void getUserAddressInfo(String token, String userAddressUrl);

        void saveOrUpdata(boolean isUpdate, String token, String newUserAddressUrl, String userAddressUrl, int provinceId, int cityId, int countryId, String contactPerson, int isCheckDefault, String detailsAddress);

    }
}
