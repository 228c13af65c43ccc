/*
 * Backs the customer-service model with two requests on the shared Retrofit service: the advert
 * content for that screen, fetched with an empty JSON body, and a paged list of service entries
 * filtered by user type.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.AdvertyBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.contract.CustomServiceContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class CustomServiceRequests implements CustomServiceContract.Model {

    @Override
    public Observable<BaseGenericResult<AdvertyBean>> getAdverty() {

        // No filter applies to the advert content, so the body is the literal empty object.
        return RetrofitManager.getInstance().getService().getCustomeServiceAdContent("{}");
    }

    @Override
    public Observable<BaseGenericResult<CustomServiceBean>> getCustomeServiceList(int pageIndex, int pageCount, int userType) {
        JSONObject object = new JSONObject();
        object.put("page_index",pageIndex);
        object.put("page_count",pageCount);
        object.put("user_type",userType);
        return RetrofitManager.getInstance().getService().getCustomeServiceList(object.toString());
    }
}
