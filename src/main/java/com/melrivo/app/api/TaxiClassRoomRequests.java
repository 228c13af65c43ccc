/*
 * Requests one page of classroom news entries: the page index and size, news type and user type go
 * into a JSON body that is posted through the shared Retrofit service. The int parameters arrive
 * in the order index, size, news type, user type.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaxiClassRoomBean;
import com.melrivo.app.contract.TaxiClassRoomContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class TaxiClassRoomRequests implements TaxiClassRoomContract.Model {

    @Override
    public Observable<BaseGenericResult<TaxiClassRoomBean>> getTaxiClassRoomList(int pageIndex, int pageCount,int newsType,int userType){
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_type",userType);
        object.put("news_type",newsType);
        return RetrofitManager.getInstance().getService().getTaxiClassRoomList(object.toString());
    }

}
