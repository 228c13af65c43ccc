/*
 * Loads one notification's detail for a receiver and updates a message's read state. Each method
 * serializes a small fastjson body for the shared RetrofitManager service.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.NotifyMessageDetailBean;
import com.melrivo.app.contract.NotifyDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class NotifyDetailApi implements NotifyDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<NotifyMessageDetailBean>> getNotifyDetail(String id, String userId) {
        JSONObject jsonObject = new JSONObject();
        // Key spelling is mixed: camelCase messageId and dataId sit beside snake_case receiver and
        // read_state. Each key is sent exactly as written, so renaming one changes the request.
        jsonObject.put("messageId",id);
        jsonObject.put("receiver",userId);
        return RetrofitManager.getInstance()
                .getService()
                .getNotifyDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> updataMessageStatus(String id, int readState) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataId",id);
        jsonObject.put("read_state",readState);
        return RetrofitManager.getInstance()
                .getService()
                .updataMessageStatus(jsonObject.toString());
    }
}
