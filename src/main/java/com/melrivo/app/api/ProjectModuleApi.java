/*
 * Fetches a paged module list for one project by sending page_index, page_count, user_id and
 * project_id to the RetrofitManager service, and returns its Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectModulBean;
import com.melrivo.app.contract.ProjectModulContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ProjectModuleApi implements ProjectModulContract.Model {
    @Override
    public Observable<BaseGenericResult<ProjectModulBean>> getProjectModulList(String productType, String id,
                                                                      int pageIndex, int pageCount) {
        JSONObject jsonObject = new JSONObject();
        // Paging values are passed through without checks, so the caller owns their range.
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", pageCount);
        jsonObject.put("user_id", productType);
        jsonObject.put("project_id", id);
        return RetrofitManager.getInstance()
                .getService()
                .getProjectModuleList(jsonObject.toString());
    }
}
