/*
 * Loads the detail of one task for a user by posting task_id and user_id in a JSON body through
 * the shared Retrofit service, which returns a typed TaskDetailBean result.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaskDetailBean;
import com.melrivo.app.contract.TaskDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class TaskRequests implements TaskDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<TaskDetailBean>> getTaskDetail(String userId, String taskId) {
        JSONObject object= new JSONObject();
        object.put("task_id",taskId);
        object.put("user_id",userId);
        return RetrofitManager.getInstance().getService().getTaskDetail(object.toString());
    }
}
