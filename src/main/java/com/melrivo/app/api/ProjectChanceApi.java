/*
 * Requests a paged project list, one project's detail, and the collect toggle and check for a
 * project. The list and detail calls use their own service methods. addCollection and isCollection
 * send the same user_id, action_type, action and flag keys, to the same changeCollectionStatus and
 * isCollection service calls, as CollectionActionApi. No state is kept, so the methods can be
 * called in any order.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;
import com.melrivo.app.contract.ProjectChanceContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ProjectChanceApi implements ProjectChanceContract.Model {

    @Override
    public Observable<BaseGenericResult<ProjectChanceBean>> getProjectChanceList(String id, String productType,
                                                                        int pageIndex, int pageCount) {
        JSONObject jsonObject = new JSONObject();
        // Paging values go through unchecked. The detail call below sends only project_id, so its
        // body carries no user.
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", pageCount);
        jsonObject.put("user_id", id);
        jsonObject.put("type", productType);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectChance(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ProjectChanceDetailBean>> getProjectDetail(String projectId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("project_id", projectId);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectChanceDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> addCollection(String id, int action, int actionType, int flag) {
        // Keys and value types match CollectionActionApi.addCollection, so both classes produce
        // the same request for the same item and flag.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("action_type", actionType);
        jsonObject.put("action", action);
        jsonObject.put("flag", flag);
        return RetrofitManager.getInstance()
                .getService()
                .changeCollectionStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Boolean>> isCollection(String id, int action, int actionType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("action_type", actionType);
        jsonObject.put("action", action);
        return RetrofitManager.getInstance()
                .getService()
                .isCollection(jsonObject.toString());
    }
}
