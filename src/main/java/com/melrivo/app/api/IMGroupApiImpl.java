/*
 * Builds the paged body for the conversation group list from user id, two channel values and
 * paging fields, and passes it to the service from RetrofitManager.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMConversationBean;
import com.melrivo.app.contract.ConversationContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

public class IMGroupApiImpl implements ConversationContract.Model{
    @Override
    public Observable<BaseGenericResult<IMConversationBean>> getIMGroupList(String userId, String channelCode, String channelType, int pageIndex, int pageCount) {
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_id",userId);
        // The parameters are renamed on the way out: channelType is sent as module_id and
        // channelCode as project_id, so callers must pass them in the declared order.
        object.put("module_id",channelType);
        object.put("project_id",channelCode);
        LogUtils.d(object.toJSONString());
        return RetrofitManager.getInstance().getService().getIMGroupList(object.toString());
    }
}
