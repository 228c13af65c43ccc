/*
 * Fetches one order's detail by sending user_id and order_number in a fastjson body to the
 * RetrofitManager service, and returns its Observable as is.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.contract.OrderDetailContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class OrderDetailApi implements OrderDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<OrderDetailBean>> getOrderDetailData(String id, String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",id);
        // Neither argument is checked. A null value is left out of the body by fastjson's default
        // serialization.
        jsonObject.put("order_number",orderId);
        return RetrofitManager.getInstance()
                .getService()
                .getOrderDetailData(jsonObject.toString());
    }
}
