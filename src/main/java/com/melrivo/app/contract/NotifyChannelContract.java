/*
 * Loads paged notifications for one channel and marks them all read in one call. View2 gets the
 * list, the paging states, an error type and updateView.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.NotifyMessageBean;

import java.util.List;

public interface NotifyChannelContract {
    interface Model {
        /**
         * Argument order differs from Presenter.getDataByChannel. This method takes page size,
         * page index, token, then a status, while the Presenter takes message type, page size,
         * token, then page index, so the values must be reordered between them.
         */
        io.reactivex.Observable<BaseGenericResult<NotifyMessageBean>> getChannelDetailList(int pageSize, int pageIndex, String token, int status);

        io.reactivex.Observable<BaseGenericResult<String>> setOneKeyRead(String token, int messageStatus);
    }

    interface View2 extends BaseView {
        void showList(List<NotifyMessageBean.DataDetailRespons> dataDetailResponsList);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void getDataList();

        void showErrorViewPage(int errorType);

        void refreshDataFinish();


        void updateView();
    }
    interface Presenter{

        void getDataByChannel(int messageType, int pageSize, String token, int pageIndex);

        void setOneKeyRead(String token, int messageType);
    }
}
