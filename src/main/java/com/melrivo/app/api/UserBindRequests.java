/*
 * Binds a third-party login to an account and requests the verification code that binding uses.
 * Unlike most request classes here, it builds bodies with org.json, whose put methods declare
 * JSONException. Each build is therefore wrapped in a try block that prints the error and still
 * sends whatever was added.
 */
package com.melrivo.app.api;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.contract.BindUserContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBindRequests implements BindUserContract.Model {
    @Override
    public Observable<BaseGenericResult<UserInfoBean>> bindUser(String code, String accountName, String thirdId, String loginType, String thirdImg, String userType, int bindStyle) {
        // With org.json, passing null to put removes the key rather than writing null, so null
        // third-party fields are absent from the body.
        JSONObject object = new JSONObject();
        try {
            object.put("third_id", thirdId);
            object.put("third_img", thirdImg);
            object.put("login_type", loginType);
            object.put("bind_style", bindStyle);
            object.put("user_type", userType);
            object.put("code", code);
            object.put("account_name", accountName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logged text is the full bind payload, including the verification code and account
        // name.
        LogUtils.d(object.toString());
        return RetrofitManager.getInstance().getService().bindUser(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> getCode(String accountName, int type, int dataType) {
        JSONObject object = new JSONObject();
        try {
            object.put("data_value", accountName);
            object.put("send_type", type);
            object.put("flag", dataType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getCode(object.toString());
    }
}
