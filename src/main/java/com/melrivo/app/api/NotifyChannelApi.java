/*
 * Requests a page of notification messages for a receiver, and marks a user's messages of one type
 * as read. Both methods serialize a fastjson JSONObject into the string the RetrofitManager
 * service takes and return its Observable without subscribing.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.contract.NotifyChannelContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class NotifyChannelApi implements NotifyChannelContract.Model {
    @Override
    public Observable<BaseGenericResult<NotifyMessageBean>> getChannelDetailList(int pageIndex, int pageCount, String userId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", pageCount);
        // The user id goes under the key receiver here but under user_id in setOneKeyRead, so the
        // two calls send the same id under different keys.
        jsonObject.put("receiver", userId);
        jsonObject.put("type", type);
        return RetrofitManager.getInstance()
                .getService()
                .getNotifyList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> setOneKeyRead(String id, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("user_id", id);
        return RetrofitManager.getInstance()
                .getService()
                .setOneKeyRead(jsonObject.toString());
    }
}
