/*
 * Requests the user's managed projects and one project's detail, toggles and checks a project's
 * collected state, and marks a project finished. Each method builds a fastjson body, sends its
 * string through the RetrofitManager service and returns the Observable. setFinishProject also
 * logs the body first. Every call carries user_id, so the caller supplies the user's id each time.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.bean.ProjectManagerDetailBean;
import com.melrivo.app.contract.ProjectManagerContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

public class ProjectManagerApi implements ProjectManagerContract.Model {
    @Override
    public Observable<BaseGenericResult<ProjectManagerBean>> getProjectManagerList(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectManagerList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ProjectManagerDetailBean>> getProjectManagerDetail(String id, String projectId) {
        JSONObject jsonObject = new JSONObject();
        // Detail needs both ids. A null projectId is dropped from the body by fastjson's default
        // serialization rather than sent as null.
        jsonObject.put("user_id", id);
        jsonObject.put("project_id", projectId);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectManagerDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> addCollection(String id, String actionType, int action, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("action_type", action);
        jsonObject.put("action", actionType);
        jsonObject.put("flag", flag);
        return RetrofitManager.getInstance()
                .getService()
                .changeCollectionStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Boolean>> isCollection(String id, String actionType, int action) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", id);
        jsonObject.put("action_type", action);
        jsonObject.put("action", actionType);
        return RetrofitManager.getInstance()
                .getService()
                .isCollection(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> setFinishProject(String id, String projectId) {
        JSONObject jsonObject = new JSONObject();
        // Sends the same two keys as getProjectManagerDetail; only the service call differs.
        jsonObject.put("user_id", id);
        jsonObject.put("project_id", projectId);
        // toJSONString produces the same text as the toString sent below, so the log matches the
        // request body.
        LogUtils.d(jsonObject.toJSONString());
        return RetrofitManager.getInstance()
                .getService()
                .setFinishProject(jsonObject.toString());
    }
}
