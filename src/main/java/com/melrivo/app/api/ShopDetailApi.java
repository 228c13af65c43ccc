/*
 * Loads a product's detail, toggles and checks whether it is collected, and adds it to the cart.
 * Detail is looked up by pk_product alone. The collect calls reuse the action_type, action and
 * flag keys of CollectionActionApi, with the product id as action. addShopCar sends product_id,
 * user_id, pk_pa_id, pk_ps_id and product_num.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.ShopDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class ShopDetailApi implements ShopDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<ShopDetailBean>> getShopDetail(String dataId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pk_product",dataId);
        return RetrofitManager.getInstance()
                .getService()
                .getShopDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<String>> addCollection(String userId, String productId, int actionType, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("action_type",actionType);
        // productId is a String here, so action is serialized as a JSON string, whereas
        // CollectionActionApi and ProjectChanceApi put an int.
        jsonObject.put("action",productId);
        jsonObject.put("flag",flag);
        return RetrofitManager.getInstance()
                .getService()
                .changeCollectionStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Boolean>> isCollection(String userId, String productId, int actionType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("action_type",actionType);
        jsonObject.put("action",productId);
        return RetrofitManager.getInstance()
                .getService()
                .isCollection(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<StringDataBean>> addShopCar(String userId, String productId, String paId, String psId,
            String productNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("product_id",productId);
        jsonObject.put("user_id",userId);
        jsonObject.put("pk_pa_id",paId);
        jsonObject.put("pk_ps_id",psId);
        // productNum is a String, so product_num is sent as a JSON string rather than a number,
        // with no parsing or range check here.
        jsonObject.put("product_num",productNum);
        return RetrofitManager.getInstance()
                .getService()
                .addShopCar(jsonObject.toString());
    }
}
