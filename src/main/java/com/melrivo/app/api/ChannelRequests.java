/*
 * Requests one page of channel detail entries: the page index, page size, channel id and user type
 * are packed under snake_case keys into a JSON body and posted through the shared Retrofit
 * service, which returns the typed result.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ChannelDetailBean;
import com.melrivo.app.contract.ChannelDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ChannelRequests implements ChannelDetailContract.Model {

    @Override
    public Observable<BaseGenericResult<ChannelDetailBean>> getChannelDetailList(int pageIndex, int pageCount, int channelId, int userType) {
        JSONObject object= new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_type",userType);
        object.put("channel_id",channelId);
        return RetrofitManager.getInstance().getService().getChannelDetailList(object.toString());
    }
}
