/*
 * Sends order requests: one changes an order's state and one fetches a paged order list filtered
 * by state. Both build a fastjson body, pass its string to the RetrofitManager service and return
 * the resulting Observable. changeOrderStatus also logs the body through LogUtils.d before
 * sending.
 */
package com.melrivo.app.api;

import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.StringDataBean;
import com.melrivo.app.contract.OrderListContract;
import com.melrivo.app.network.RetrofitManager;
import com.melrivo.app.utils.LogUtils;

import io.reactivex.Observable;

public class OrderApi implements OrderListContract.Model  {
    @Override
    public Observable<BaseGenericResult<StringDataBean>> changeOrderStatus(String orderId, String productType, String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",orderId);
        jsonObject.put("order_state",productType);
        jsonObject.put("order_number",type);
        // The logged string is the same serialization sent on the next line, so the log shows the
        // exact request body.
        LogUtils.d(jsonObject.toString());
        return RetrofitManager.getInstance()
                .getService()
                .changeOrderStatus(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<OrderListBean>> getOrderListData(String dataId,String productType, int pageIndex,
                                                                int pageCount) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",dataId);
        jsonObject.put("order_state",productType);
        // Paging values pass through without bounds checks, so zero or negative values are sent as
        // given.
        jsonObject.put("page_count",pageCount);
        jsonObject.put("page_index",pageIndex);
        return RetrofitManager.getInstance()
                .getService()
                .getOrderListData(jsonObject.toString());
    }


}
