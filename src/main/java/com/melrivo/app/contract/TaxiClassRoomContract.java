/*
 * Pages a class-room list filtered by two area ids. Unlike the other contracts, its View2 does not
 * extend BaseView.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaxiClassRoomBean;

import java.util.List;

public interface TaxiClassRoomContract {
    interface Model {
        /**
         * Page size precedes page index here, while Presenter.getListMessage takes the index
         * before the size.
         */
        io.reactivex.Observable<BaseGenericResult<TaxiClassRoomBean>> getTaxiClassRoomList(int areaId, int secondareaId, int pageSize, int pageIndex);
    }

    interface View2 {

        void showList(List<TaxiClassRoomBean.DataDetailRespons> data);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void refreshDataFinish();

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getListMessage(int areaId, int secondareaId, int pageIndex, int pageSize);
    }
}
