/*
 * Runs three searches: a custom-service search and a home search, both by keyword and user type,
 * and a product search by product name. Each builds a paged fastjson body, sends its string
 * through the RetrofitManager service and returns the Observable; only the keys and the service
 * call differ.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.contract.SearchContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class SearchApi implements SearchContract.Model {
    @Override
    public Observable<BaseGenericResult<CustomServiceBean>> customeServiceSearch(String keyword, int userType,
                                                                        int pageIndex, int pageCount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index",pageIndex);
        // keyword is passed as given. A null keyword is left out of the body by fastjson's default
        // serialization rather than sent as null.
        jsonObject.put("keyword",keyword);
        jsonObject.put("page_count",pageCount);
        jsonObject.put("user_type",userType);
        return RetrofitManager.getInstance()
                .getService()
                .getCustomeServiceList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<HomeSearchBean>> homeSearch(String keyword, int userType, int pageIndex,
                                                           int pageCount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index",pageIndex);
        jsonObject.put("page_count",pageCount);
        jsonObject.put("user_type",userType);
        jsonObject.put("keyword",keyword);
        return RetrofitManager.getInstance()
                .getService()
                .getHomeSearchList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ShopProductDetailBean>> shopProductSearch(String productName, int pageIndex,
                                                                         int pageCount) {
        // This search sends no keyword or user_type, only product_name with paging. Its results
        // come from the getProductDetail service call and are parsed as ShopProductDetailBean.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index",pageIndex);
        jsonObject.put("page_count",pageCount);
        jsonObject.put("product_name",productName);
        return RetrofitManager.getInstance()
                .getService()
                .getProductDetail(jsonObject.toString());
    }
}
