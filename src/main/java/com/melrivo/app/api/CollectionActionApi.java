/*
 * Builds JSON request bodies for two collection calls: changing an item's collected state and
 * asking whether it is collected. Each method fills a fastjson JSONObject, serializes it with
 * toString, passes the string to the shared service from RetrofitManager.getInstance(), and
 * returns that Observable unchanged.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.contract.CollectionContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class CollectionActionApi implements CollectionContract.Model  {
    @Override
    public Observable<BaseGenericResult<String>> addCollection(String id, int action, int actionType, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",id);
        jsonObject.put("action_type",actionType);
        jsonObject.put("action",action);
        jsonObject.put("flag",flag);
        return RetrofitManager.getInstance()
                .getService()
                .changeCollectionStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Boolean>> isCollection(String id, int action, int actionType) {
        // Uses the same user_id, action_type and action keys as addCollection but leaves out flag,
        // so both requests identify an item the same way.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",id);
        jsonObject.put("action_type",actionType);
        jsonObject.put("action", action);
        return RetrofitManager.getInstance()
                .getService()
                .isCollection(jsonObject.toString());
    }
}
