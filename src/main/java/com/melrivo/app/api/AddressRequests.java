/*
 * Turns the address form's values into JSON bodies for the shared Retrofit service. It loads one
 * saved address by id, loads the country, province and city reference data, and saves an address.
 * On save, a single method picks the add or the update endpoint from a flag. Every body is a
 * fastjson object serialised to a string just before the service call.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.CountryProviceCityBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserAddressBean;
import com.melrivo.app.contract.AddressContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class AddressRequests implements AddressContract.Model {


    @Override
    public Observable<BaseGenericResult<UserAddressBean>> getUserAddressInfo(String dataId, String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("dataId", dataId);
        return RetrofitManager.getInstance().getService().getUserAddressInfo(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<CountryProviceCityBean>> getBaseAddressInfo() {
        // The reference-data endpoint takes no parameters, so the body is a literal empty JSON
        // object.
        return RetrofitManager.getInstance().getService().getBaseAddressInfo("{}");
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> saveOrUpdata(boolean isAdd,String userId, String receiveName, String receivePhone, int provinceId, int cityId, int areaId, String addressContent, int isDefault, String dataId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("receive_name", receiveName);
        object.put("receive_phone", receivePhone);
        object.put("pk_province", provinceId);
        object.put("pk_city", cityId);
        object.put("pk_area", areaId);
        object.put("address_content", addressContent);
        object.put("if_default", isDefault);
        // Both branches share the eight fields above. With isAdd true they go to addAddress with
        // no dataId, so dataId may be null when adding. With isAdd false, dataId is added and the
        // body goes to updataAddress.
        if (isAdd) {
            return RetrofitManager.getInstance().getService().addAddress(object.toString());
        } else {
            object.put("dataId", dataId);
            return RetrofitManager.getInstance().getService().updataAddress(object.toString());
        }
    }

}
