/*
 * Fetches the user's collected news, products and projects as three separate lists. All three
 * bodies are built the same way, from user_id and action_type. They differ only in the service
 * method called and the bean the result is parsed into, so the choice of method, not the body,
 * picks the list.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProductCollectBean;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.entitiy.NewsCollectBean;
import com.melrivo.app.contract.CollectionListContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class CollectionListApi implements CollectionListContract.Model {

    /**
     * actionType is a String here, while CollectionActionApi puts action_type as an int. In the
     * serialized body the value is therefore a quoted string rather than a number.
     */
    @Override
    public Observable<BaseGenericResult<NewsCollectBean>> getNewsCollectList(String userId, String actionType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("action_type", actionType);
        return RetrofitManager.getInstance()
                .getService()
                .getNewsCollectList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ProductCollectBean>> getProductCollectList(String userId, String actionType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("action_type", actionType);
        return RetrofitManager.getInstance()
                .getService()
                .getProductCollectList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ProjectChanceBean>> getProjectCollectList(String userId, String actionType) {
        // No page_index or page_count keys are sent, so this body asks for no paging, unlike
        // NotifyChannelApi or ProjectChanceApi.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("action_type", actionType);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectCollectList(jsonObject.toString());
    }
}
