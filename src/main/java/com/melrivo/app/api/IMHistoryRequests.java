/*
 * Loads one page of stored chat messages for a group: the group id and the page index and size are
 * put into a JSON body and posted through the shared Retrofit service, which returns a typed
 * history result.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMHistoryMessageBean;
import com.melrivo.app.contract.ChatContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class IMHistoryRequests implements ChatContract.Model {

    @Override
    public Observable<BaseGenericResult<IMHistoryMessageBean>> getIMHistoryMessageList(String groupId, int pageIndex, int pageCount) {
        JSONObject object= new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("group_id",groupId);
        return RetrofitManager.getInstance().getService().getIMHistoryMessageList(object.toString());
    }
}
