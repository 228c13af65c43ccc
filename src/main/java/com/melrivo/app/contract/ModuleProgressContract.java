/*
 * Declares roles for a paged list filtered by status and title and fetched with a token. The
 * ModuleProgressBean result holds the DataDetailRespons type that showList takes. View2 does not
 * extend BaseView, and it declares getDataList as a view method, as ChannelDetailContract's view
 * does.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ModuleProgressBean;

import java.util.List;

import io.reactivex.Observable;

public interface ModuleProgressContract {
    interface View2 {
        void showList(List<ModuleProgressBean.DataDetailRespons> data);

        void getDataList();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<ModuleProgressBean>> getModulProgressBystatus(int pageNo, int pageSize, String status, String title, String token);

    }

    interface Presenter{
        void getModulProgressBystatus(int pageNo, int pageSize, String status, String title, String token);

    }

}
