/*
 * Submits user feedback: the contact name, phone, message text and user id go under ms_-prefixed
 * keys and user_id in a JSON body, which is posted through the shared Retrofit service.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.contract.SuggestionContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class SuggestionRequests implements SuggestionContract.Model {

    @Override
    public Observable<BaseGenericResult<String>> saveSuggestions(String name, String phone,String content,String userId) {
        JSONObject object= new JSONObject();
        object.put("ms_name",name);
        object.put("ms_phone",phone);
        object.put("ms_content",content);
        object.put("user_id",userId);
        return RetrofitManager.getInstance().getService().saveSuggestions(object.toString());
    }
}
