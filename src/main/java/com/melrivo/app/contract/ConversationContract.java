/*
 * Declares roles for a paged IM group list filtered by keyword, group id and type. The presenter
 * mirrors the model's arguments. The IMConversationBean result is the type showData takes, and
 * errors reach showErrorViewPage as an int code.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMConversationBean;

import io.reactivex.Observable;

public interface ConversationContract {
    interface View2 extends BaseView {
        void showData(IMConversationBean data);

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<IMConversationBean>> getIMGroupList(String key, String groupId, String type, int currentPage, int size);
    }

    interface Presenter{
        void getGroupList(final String key, final String groupId, final String type, int currentPage, int size);
    }
}
