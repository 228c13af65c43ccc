/*
 * Wraps the home-index and unread-message requests. Each builds a one-field org.json body,
 * serialises it, and passes the string to the service from RetrofitManager, returning its
 * Observable.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeIndexBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.HomeContract;
import com.melrivo.app.network.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

public class HomeApiImpl implements HomeContract.Model {
    @Override
    public Observable<BaseGenericResult<HomeIndexBean>> getData(int userType) {
        JSONObject object = new JSONObject();
        String data ="";
        // org.json's put declares a checked JSONException. If it is thrown, data keeps its initial
        // value, and that string is still sent rather than the call failing here; getUnreadMessage
        // below follows the same pattern.
        try {
            object.put("user_type",userType);
            data = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getHomeIndexDetail(data);
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> getUnreadMessage(String userId) {
        JSONObject object = new JSONObject();
        String data ="";
        try {
            object.put("user_id",userId);
            data = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getUnreadMessage(data);
    }
}
