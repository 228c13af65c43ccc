/*
 * Fetches one page of a user's requirements by sending page_index, page_count and user_id to the
 * RetrofitManager service, and returns its Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.MyRequirementBean;
import com.melrivo.app.contract.MyRequirementContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class RequirementListApi implements MyRequirementContract.Model {
    @Override
    public Observable<BaseGenericResult<MyRequirementBean>> getRequirementList(String userId, int pageIndex,
                                                                      int pageCount) {
        JSONObject object = new JSONObject();
        // The caller controls page size and position; no defaults or bounds are applied here.
        object.put("page_index", pageIndex);
        object.put("page_count", pageCount);
        object.put("user_id", userId);
        return RetrofitManager.getInstance()
                .getService()
                .getRequirementList(object.toString());
    }
}
