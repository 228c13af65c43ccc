/*
 * Declares roles for a paged list fetched with only a page number and size, without a token. The
 * JoinCompanyBean result holds the DataDetailRespons type that showList takes. refreshDataFinish,
 * refreshDataError, refreshDataNo and an int error page each have their own callback.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.JoinCompanyBean;

import java.util.List;

import io.reactivex.Observable;

public interface JoinCompanyContract {
    interface View2 extends BaseView {
        void showList(List<JoinCompanyBean.DataDetailRespons> datas);

        void resetDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<JoinCompanyBean>> getJoinCompanyList(int pageNo, int pageSize);

    }

    interface Presenter{
        void getListMessage(int pageNo,int pageSize);

    }
}
