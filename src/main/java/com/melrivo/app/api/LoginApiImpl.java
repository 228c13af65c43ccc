/*
 * Builds org.json bodies for requesting a verification code and for the two login modes, then
 * sends each through the service from RetrofitManager. loginByCode and loginByPwd differ only in
 * whether the secret goes under code or pwd. Both attach BaseApplication.pushToken as token.
 */
package com.melrivo.app.api;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.contract.LoginContract;
import com.melrivo.app.network.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;

public class LoginApiImpl implements LoginContract.Model {
    @Override
    public Observable<BaseGenericResult<StringDataBean>> getCode(String phone, int sendType, int flag) {
        JSONObject object = new JSONObject();
        // put declares a checked JSONException. If one is thrown, the keys added before it remain,
        // and the partial object is still serialised and sent.
        try {
            object.put("data_value",phone);
            object.put("send_type",sendType);
            object.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().getCode(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserInfoBean>> loginByCode(String phone,String s, int userType){
        JSONObject object = new JSONObject();
        try {
            object.put("login_name",phone);
            object.put("code",s);
            object.put("user_type",userType);
            // pushToken is read when the method runs, so the server receives its current value. A
            // null token leaves the key out, because org.json's put removes a key when given a
            // null value.
            object.put("token",BaseApplication.pushToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().loginByCode(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserInfoBean>> loginByPwd(String phone,String s, int userType){
        JSONObject object = new JSONObject();
        try {
            object.put("login_name",phone);
            object.put("pwd",s);
            object.put("user_type",userType);
            object.put("token",BaseApplication.pushToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RetrofitManager.getInstance().getService().loginByPwd(object.toString());
    }
}
