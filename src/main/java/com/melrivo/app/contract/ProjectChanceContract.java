/*
 * Lists project opportunities page by page, loads one project's detail by guid, and checks or
 * toggles its favourite state. Model calls return Observables of BaseGenericResult. View2 takes
 * the list with its paging states, the whole detail wrapper, and the favourite state.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;

import java.util.List;

public interface ProjectChanceContract {
    interface Model {
        /**
         * The Presenter's first argument is named selectId where this takes a token; the page size
         * then page index order matches.
         */
        io.reactivex.Observable<BaseGenericResult<ProjectChanceBean>> getProjectChanceList(String token, String projectUrl, int pageSize, int pageIndex);

        io.reactivex.Observable<BaseGenericResult<ProjectChanceDetailBean>> getProjectDetail(String projectGuid);

        io.reactivex.Observable<BaseGenericResult<String>> addCollection(String token, int contentType, int selectId, int operationType);

        io.reactivex.Observable<BaseGenericResult<Boolean>> isCollection(String token, int contentType, int selectId);
    }

    interface View2 extends BaseView {

        void showList(List<ProjectChanceBean.DataDetailRespons> data);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void getDataList();

        void showErrorViewPage(int errorType);

        void refreshDataFinish();

        void showDetail(BaseGenericResult<ProjectChanceDetailBean> baseGenericResult);

        void showCollection(Boolean isCollection);

        void changeCollection();
    }

    interface Presenter{

        void getProjectChanceList(String selectId, String projectUrl, int pageSize, int pageIndex);

        /**
         * Takes only a guid and no token, as Model.getProjectDetail does.
         */
        void getProjectChanceDetail(String projectGuid);

        /**
         * Same signatures as the favourite methods in CollectionContract.
         */
        void addCollection(String token, int contentType, int selectId, int operationType);

        void isCollection(String token, int contentType, int selectId);
    }
}
