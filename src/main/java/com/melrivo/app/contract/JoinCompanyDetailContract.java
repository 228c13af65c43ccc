package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyDetailBean;

import io.reactivex.A;

public interface JoinCompanyDetailContract {
    interface View extends BaseView {
        void showErrorViewPage(int code);

        /**
         * Receives the whole BaseGenericResult wrapper, not only the bean.
         */
        void showView(BaseGenericResult<JoinCompanyDetailBean> view);
    }

    interface Model{
        A<BaseGenericResult<JoinCompanyDetailBean>> getJoinCompanyDetail(int joinCompanyId);
    }

    interface Presenter{
        void getDataDetail(int joinCompanyId);

    }
}
