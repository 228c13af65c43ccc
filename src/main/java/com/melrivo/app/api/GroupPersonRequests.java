/*
 * Manages chat group membership through the shared Retrofit service. Adding and removing members
 * send the same three fields: group id, acting user id and the members string. They differ only in
 * the endpoint called. Two read calls list people: one is scoped by project and module as well as
 * the group, and the other uses the group alone.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupPersonBean;
import com.melrivo.app.contract.GroupPersonContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class GroupPersonRequests implements GroupPersonContract.Model {



    @Override
    public Observable<BaseGenericResult<String>> addGroupPerson(String groupId, String userId, String groupUsers) {
        JSONObject object = new JSONObject();
        object.put("group_id", groupId);
        object.put("user_id", userId);
        // groupUsers is passed on as a single string, so a caller with several members must
        // already have joined their ids into one value.
        object.put("group_users", groupUsers);
        return RetrofitManager.getInstance().getService().addGroupPerson(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> deleteGroupPerson(String groupId, String userId, String groupUsers) {
        JSONObject object = new JSONObject();
        object.put("group_id", groupId);
        object.put("user_id", userId);
        object.put("group_users", groupUsers);
        return RetrofitManager.getInstance().getService().deleteGroupPerson(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<GroupPersonBean>> getAllPerson(String groupId, String projectId, String projectModuleId) {
        JSONObject object = new JSONObject();
        // The projectModuleId parameter is sent under the key module_id.
        object.put("group_id", groupId);
        object.put("module_id", projectModuleId);
        object.put("project_id", projectId);
        return RetrofitManager.getInstance().getService().getAllPerson(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<GroupPersonBean>> getInGroupPersonList(String groupId) {
        JSONObject object = new JSONObject();
        object.put("group_id", groupId);
        return RetrofitManager.getInstance().getService().getInGroupPersonList(object.toString());
    }
}
