/*
 * Sends order_number, pay_type and user_id to one of two service calls and returns a
 * provider-specific payload: an AlipayBean from verificationOrderAlipay or a WeiXinPayBean from
 * verificationOrderWX. The bodies are identical, so the method called, not the body, decides which
 * payload type is parsed.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.AlipayBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.WeiXinPayBean;
import com.melrivo.app.contract.PayVerifyContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class OrderPayVerifyApi implements PayVerifyContract.Model {
    @Override
    public Observable<BaseGenericResult<AlipayBean>> verificationOrderAlipay(String dataId, String uerId, int payMethod) {
        JSONObject jdata = new JSONObject();
        jdata.put("order_number", dataId);
        // payMethod is sent as pay_type without being checked against the method chosen, so the
        // body itself does not enforce which provider path is used.
        jdata.put("pay_type", payMethod);
        jdata.put("user_id", uerId);
        return RetrofitManager.getInstance().getService().verificationOrderAlipay(jdata.toString());
    }

    @Override
    public Observable<BaseGenericResult<WeiXinPayBean>> verificationOrderWX(String dataId, String uerId, int payMethop) {
        JSONObject jdata = new JSONObject();
        jdata.put("order_number", dataId);
        jdata.put("pay_type", payMethop);
        jdata.put("user_id", uerId);
        return RetrofitManager.getInstance().getService().verificationOrderWX(jdata.toString());
    }


}
