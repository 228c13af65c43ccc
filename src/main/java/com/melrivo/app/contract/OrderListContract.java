/*
 * Pages an order list and changes an order's status. The paging arguments keep the same order in
 * Presenter and Model: token, content URL, page index, page size. changeOrderStatus passes token,
 * cancel URL and guid in the same order on both sides. View2 receives the items, the paging
 * states, getDataList and changeView.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.StringDataBean;

import java.util.List;

public interface OrderListContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<OrderListBean>> getOrderListData(String token, String orderContentUrl, int pageIndex, int pageSize);

        io.reactivex.Observable<BaseGenericResult<StringDataBean>> changeOrderStatus(String token, String orderCancelUrl, String orderGuid);
    }

    interface View2 extends BaseView {
        void showList(List<OrderListBean.OrderListDetailRespons> dataDetailResponsList);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void getDataList();

        void showErrorViewPage(int errorType);

        void refreshDataFinish();

        void changeView();
    }

    interface Presenter{

        void getOrderListData(String token, String orderContentUrl, int pageIndex, int pageSize);

        void changeOrderStatus(String token, String orderCancelUrl, String orderGuid);
    }
}
