/*
 * Fetches one message's detail by token and URL and updates that message's status. View2 can show
 * the result, show an error page, hide a button or close the screen.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.EventReadMessage;
import com.melrivo.app.bean.NotifyMessageDetailBean;

public interface NotifyDetailContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<NotifyMessageDetailBean>> getNotifyDetail(String token, String messageDetailUrl);

        io.reactivex.Observable<BaseGenericResult<String>> updataMessageStatus(String token, int messageId);
    }

    interface View2 extends BaseView {
        void showView(BaseGenericResult<NotifyMessageDetailBean> notifyMessageDetailBean);
        void showErrorViewPage(int errorType);

        void hideBtn();

        void closeActivity();
    }
    interface Presenter{

        /**
         * Takes the URL first and the token second, the reverse of Model.getNotifyDetail.
         */
        void getDataDetail(String messageDetailUrl, String token);

        /**
         * Carries a flag and an EventReadMessage that Model.updataMessageStatus does not take.
         */
        void updataMessageStatus(String token, int messageId, boolean isFirst2Home, EventReadMessage eventReadMessage);
    }
}
