/*
 * Declares roles for the home screen: index data fetched by an int role, and an unread count
 * fetched by token as a StringDataBean. showRedPoint takes that count as a String. getLoginRole is
 * declared on the view, not on the presenter.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeIndexBean;
import com.melrivo.app.bean.StringDataBean;

import io.reactivex.Observable;

public interface HomeContract {
    interface View2 extends BaseView {
        void showMessage(HomeIndexBean bean);

        void showErrorViewPage(int type);

        void getLoginRole();

        void showRedPoint(String count);
    }

    interface Model{
        Observable<BaseGenericResult<HomeIndexBean>> getData(int role);

        Observable<BaseGenericResult<StringDataBean>> getUnreadMessage(String token);
    }

    interface Presenter{
        void getData(int role);

        void getUnreadMessge(String token);
    }
}
