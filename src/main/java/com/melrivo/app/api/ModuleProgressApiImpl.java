/*
 * Builds the paged body for module progress filtered by status and passes it as a fastjson string
 * to the service's getModulProgress call, returning its Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.contract.ModuleProgressContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ModuleProgressApiImpl implements ModuleProgressContract.Model {
    @Override
    public Observable<BaseGenericResult<ModuleProgressBean>> getModulProgressBystatus(int pageIndex, int pageCount, String moduleId, String userId, String status) {
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_id",userId);
        object.put("module_id",moduleId);
        // The status argument is sent under the key type, and moduleId under module_id, beside the
        // paging fields.
        object.put("type",status);
        return RetrofitManager.getInstance().getService().getModulProgress(object.toString());
    }

}
