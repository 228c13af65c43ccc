/*
 * Builds the body for a logistics lookup from user id, order number and order product id, and
 * passes it as a fastjson string to the service from RetrofitManager.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.LogisticsBean;
import com.melrivo.app.contract.LogisticsContract;
import com.melrivo.app.network.RetrofitManager;

import io.reactivex.Observable;

public class LogisticsApiImpl implements LogisticsContract.Model {
    @Override
    public Observable<BaseGenericResult<LogisticsBean>> getLogisticsdata(String userId, String orderNumber, String orderProductId) {
        JSONObject object = new JSONObject();
        object.put("user_id",userId);
        object.put("order_number",orderNumber);
        // orderProductId is sent under the key product_id.
        object.put("product_id",orderProductId);
        return RetrofitManager.getInstance().getService().getLogisticsdata(object.toString());
    }

}
