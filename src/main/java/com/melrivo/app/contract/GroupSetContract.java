/*
 * Declares roles for viewing and editing an IM group's settings. Unlike most contracts here,
 * showView takes the whole BaseGenericResult wrapper rather than the bean inside it.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupSetBean;

import io.reactivex.Observable;

public interface GroupSetContract {
    interface View2 extends BaseView {
        void showView(BaseGenericResult<GroupSetBean> view);

        void closeActivity();
        void changeTopStatus();

        void showErrorViewPage(int code);
    }

    interface Model {
        Observable<BaseGenericResult<GroupSetBean>> getGroupDetail(String groupId, String token);

        /**
         * Name, channelId and intro change together under an int type, and the presenter declares
         * this exact signature.
         */
        Observable<BaseGenericResult<String>> modifyGroup(String groupId, String name, int channelId, String intro, String token, int type);

    }

    interface Presenter {
        void getGroupDetail(String groupId, String token);

        void modifyGroup(String groupId, String name, int channelId, String intro, String token, int type);
    }
}
