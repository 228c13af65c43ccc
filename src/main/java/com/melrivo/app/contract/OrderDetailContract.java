/*
 * Loads one order's detail. Presenter.getOrderDetailData takes a token and an order URL, Model
 * takes a token and an order guid, and View2 receives the unwrapped OrderDetailBean or an error
 * type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<OrderDetailBean>> getOrderDetailData(String token, String orderGuid);
    }

    interface View2 extends BaseView {
        void showDetailData(OrderDetailBean orderDetailBean);

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getOrderDetailData(String token, String orderUrl);
    }
}
