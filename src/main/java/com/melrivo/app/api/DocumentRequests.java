/*
 * Fetches the document list for a user within one project module: the three string ids go under
 * user_id, project_id and module_id in a JSON body, which is posted through the shared Retrofit
 * service.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileBean;
import com.melrivo.app.contract.DocumentContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class DocumentRequests implements DocumentContract.Model {
    @Override
    public Observable<BaseGenericResult<FileBean>> getDocumentList(String userId, String projectId, String moduleId) {
        JSONObject object= new JSONObject();
        object.put("user_id",userId);
        object.put("project_id",projectId);
        object.put("module_id",moduleId);
        return RetrofitManager.getInstance().getService().getDocumentList(object.toString());
    }
}
