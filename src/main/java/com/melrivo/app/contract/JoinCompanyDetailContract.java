/*
 * Declares roles for one detail record fetched by an int id. showView takes the full
 * BaseGenericResult wrapper. The presenter's getDataDetail takes the same id as the model's
 * getJoinCompanyDetail.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyDetailBean;

import io.reactivex.Observable;

public interface JoinCompanyDetailContract {
    interface View2 extends BaseView {
        void showErrorViewPage(int code);

        void showView(BaseGenericResult<JoinCompanyDetailBean> view);
    }

    interface Model{
        Observable<BaseGenericResult<JoinCompanyDetailBean>> getJoinCompanyDetail(int joinCompanyId);
    }

    interface Presenter{
        void getDataDetail(int joinCompanyId);

    }
}
