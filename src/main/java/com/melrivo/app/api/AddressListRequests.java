/*
 * Builds JSON request bodies for the address list model and hands them to the shared Retrofit
 * service: one call deletes a saved address for a user, the other fetches all of that user's
 * addresses. Each call builds a fresh JSONObject, so no state is kept between calls.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.contract.AddressListContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class AddressListRequests implements AddressListContract.Model {



    @Override
    public Observable<BaseGenericResult<String>> delAddress(String dataId, String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        // The address id goes under the camelCase key dataId, beside the snake_case user_id, and
        // the detail and update address requests use this same key.
        object.put("dataId", dataId);
        return RetrofitManager.getInstance().getService().delAddress(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<AddressListBean>> getAddressList(String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        return RetrofitManager.getInstance().getService().getAddressList(object.toString());
    }
}
