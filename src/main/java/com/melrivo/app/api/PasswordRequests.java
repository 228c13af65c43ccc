/*
 * Supports the reset-password flow with two requests on the shared Retrofit service. getCode asks
 * the server to send a verification code for an account. setResetPwd sends the new password with a
 * code and the account name.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.ResetPwdContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class PasswordRequests implements ResetPwdContract.Model {

    @Override
    public Observable<BaseGenericResult<String>> setResetPwd(String newPwd, String code, String accountName) {
        JSONObject object= new JSONObject();
        object.put("code",code);
        object.put("pwd",newPwd);
        object.put("account_name",accountName);
        return RetrofitManager.getInstance().getService().resetPwd(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> getCode(String accountName, int type, int dataType) {
        JSONObject object= new JSONObject();
        // The account name goes under data_value, and send_type and flag carry the caller's two
        // integers unchanged. The bind and user-info getCode requests build this same body shape.
        object.put("data_value", accountName);
        object.put("send_type", type);
        object.put("flag", dataType);
        return RetrofitManager.getInstance().getService().getCode(object.toString());
    }
}
