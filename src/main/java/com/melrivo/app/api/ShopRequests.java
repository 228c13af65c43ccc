/*
 * Feeds the shop model through the shared Retrofit service. It loads the shop's home data with an
 * empty body, searches products page by page with optional type and name filters, and records a
 * sign-in for a user.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.contract.ShopContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.CommonUtils;

import io.reactivex.Observable;

public class ShopRequests implements ShopContract.Model {


    @Override
    public Observable<BaseGenericResult<ShopInfo>> getShopData() {
        return RetrofitManager.getInstance().getService().getShopData("{}");
    }

    @Override
    public Observable<BaseGenericResult<ShopProductDetailBean>> getProductDetailById(String productTypeId, String productName, int pageCount, int pageIndex){
        JSONObject object = new JSONObject();
        object.put("page_index", pageIndex);
        object.put("page_count", pageCount);
        // Each filter is added only when CommonUtils.isEmpty rejects it. For example, a call with
        // a null type and an empty name sends only page_index and page_count, so the filter keys
        // are absent rather than blank.
        if (!CommonUtils.isEmpty(productTypeId))
            object.put("product_type_id", productTypeId);
        if (!CommonUtils.isEmpty(productName)){
            object.put("product_name",productName);
        }
        return RetrofitManager.getInstance().getService().getProductDetail(object.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> signIn(String userId) {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        return RetrofitManager.getInstance().getService().signIn(object.toString());
    }
}
