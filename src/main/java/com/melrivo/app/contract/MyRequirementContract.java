/*
 * Pages the user's requirement list. Presenter.getListMessage passes token, page index and page
 * size in the same order as Model.getRequirementList. View2 receives the items plus refresh states
 * for no more data, error, reset and finish.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.MyRequirementBean;

import java.util.List;

public interface MyRequirementContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<MyRequirementBean>> getRequirementList(String token,
                                                                            int pageIndex,int pageSize);
    }

    interface View2 extends BaseView {

        void showList(List<MyRequirementBean.DataDetailRespons> data);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void refreshDataFinish();

        void showErrorViewPage(int errorType);
    }

    interface Presenter{
        void getListMessage(String token,int pageIndex, int pageSize);

    }
}
