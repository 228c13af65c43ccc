/*
 * Registers an account and checks a login name. It uses org.json instead of fastjson, and
 * org.json's put methods declare the checked JSONException caught below.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.RegisterContract;
import com.melrivo.app.network.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

public class RegisterApi implements RegisterContract.Model {
    @Override
    public Observable<BaseGenericResult<StringDataBean>> register(int type, String userName, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_name", userName);
            jsonObject.put("pwd", password);
            jsonObject.put("user_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance()
                .getService()
                .register(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> verificationUserName(String userName) {
        String data;
        try {
            // org.json removes a key whose value is null, so a null userName produces {} with no
            // login_name entry.
            data = new JSONObject().put("login_name", userName).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the body fails, null is passed to the service instead of a JSON string.
            data = null;
        }
        return RetrofitManager.getInstance()
                .getService()
                .verificationUserName(data);
    }
}
