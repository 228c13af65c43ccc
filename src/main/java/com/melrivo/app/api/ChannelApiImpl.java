/*
 * Builds the JSON body for the channel-list request, holding only the channel type, and passes it
 * as a string to the service from RetrofitManager, returning that call's Observable unchanged.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ChannelBean;
import com.melrivo.app.contract.ChannelContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ChannelApiImpl implements ChannelContract.Model {
    @Override
    public Observable<BaseGenericResult<ChannelBean>> getChannelList(int channelType) {
        JSONObject object = new JSONObject();
        object.put("channel_type",channelType);
        return RetrofitManager.getInstance().getService().getChannelList(object.toString());
    }
}
