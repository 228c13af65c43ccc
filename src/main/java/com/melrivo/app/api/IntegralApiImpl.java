/*
 * Builds the paged body for a user's integral list, with page_index, page_count and user_id, and
 * passes it as a fastjson string to the service from RetrofitManager, returning its Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.contract.IntegralContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class IntegralApiImpl implements IntegralContract.Model {
    @Override
    public Observable<BaseGenericResult<IntegralBean>> getIntegralList(int pageIndex, int pageCount, String userId) {
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_id",userId);
        return RetrofitManager.getInstance().getService().getIntegralList(object.toString());
    }

}
