/*
 * Declares roles for a paged channel detail list keyed by channel id, an int context, page number
 * and page size. Unlike most contracts here, View2 does not extend BaseView. It gets only the
 * listed callbacks, with separate refreshDataFinish, refreshDataError and refreshDataNo outcomes.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ChannelDetailBean;

import java.util.List;

import io.reactivex.Observable;

public interface ChannelDetailContract {
    interface View2 {
        void showList(List<ChannelDetailBean.DataDetailRespons> datas);

        void resetDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void showErrorViewPage(int code);

        void getDataList();
    }

    interface Model{
        Observable<BaseGenericResult<ChannelDetailBean>> getChannelDetailList(int channelId, int context, int pageNo, int pageSize);

    }

    interface Presenter{
        void getDataByChannel(int channelId,int context,int pageNo,int pageSize);

    }
}
