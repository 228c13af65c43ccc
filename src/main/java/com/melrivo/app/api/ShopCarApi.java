/*
 * Handles the shopping cart: changing an item's quantity, clearing unavailable items, deleting
 * items and fetching a paged cart list. Each method builds a fastjson body keyed by user_id, plus
 * cart_id except in the list call. It sends the string through the RetrofitManager service and
 * returns the Observable.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.ShopCarContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ShopCarApi implements ShopCarContract.Model {
    @Override
    public Observable<BaseGenericResult<StringDataBean>> changeGoodsNum(String userId, String cartId, String productId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("cart_id",cartId);
        jsonObject.put("product_num",productId);
        return RetrofitManager.getInstance()
                .getService()
                .changeGoodsNum(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> clearUnavailableGoods(String userId, String cartId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        // clearUnavailableGoods and delGoods send identical bodies; only the service call decides
        // whether unavailable items are cleared or the given cart entries are deleted.
        jsonObject.put("cart_id",cartId);
        return RetrofitManager.getInstance()
                .getService()
                .clearUnavailableGoods(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> delGoods(String userId, String cartId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("cart_id",cartId);
        return RetrofitManager.getInstance()
                .getService()
                .delGoods(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ShopCarProductBean>> getShopCarData(String id, int pageIndex, int pageCount) {
        JSONObject jsonObject = new JSONObject();
        // The list call takes no cart_id, and its paging values are passed through unchecked.
        jsonObject.put("user_id",id);
        jsonObject.put("page_index",pageIndex);
        jsonObject.put("page_count",pageCount);
        return RetrofitManager.getInstance()
                .getService()
                .getShopCarData(jsonObject.toString());
    }


}
