/*
 * Builds the paged body for the join-company list from page_index and page_count alone, with no
 * user id, and passes it as a fastjson string to the service from RetrofitManager, returning its
 * Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.contract.JoinCompanyContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class JoinCompanyApiImpl implements JoinCompanyContract.Model {

    @Override
    public Observable<BaseGenericResult<JoinCompanyBean>> getJoinCompanyList(int pageIndex, int pageCount) {
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        return RetrofitManager.getInstance().getService().getJoinCompanyList(object.toString());
    }
}
