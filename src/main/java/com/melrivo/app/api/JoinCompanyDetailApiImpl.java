/*
 * Builds the body for one join-company detail record, sending the numeric id under the key dataId,
 * and passes it as a fastjson string to the service from RetrofitManager, returning its
 * Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyDetailBean;
import com.melrivo.app.contract.JoinCompanyDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class JoinCompanyDetailApiImpl implements JoinCompanyDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<JoinCompanyDetailBean>> getJoinCompanyDetail(int dataId) {
        JSONObject object = new JSONObject();
        object.put("dataId",dataId);
        return RetrofitManager.getInstance().getService().getJoinCompanyDetail(object.toString());
    }

}
