/*
 * Pages a project module list. Presenter.getListMessage passes token, a parameter string, page
 * size and page index in the same order as Model.getProjectModulList, and View2 receives the
 * items, the paging states or an error type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectModulBean;

import java.util.List;

public interface ProjectModulContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<ProjectModulBean>> getProjectModulList(String token, String projectModulAllurl, int pageSize, int pageIndex);
    }

    interface View2 extends BaseView {

        void showList(List<ProjectModulBean.DataDetailRespons> data);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void refreshDataFinish();

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getListMessage(String token, String parameter, int pageSize, int pageIndex);

    }
}
