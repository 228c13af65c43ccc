/*
 * Lists the user's projects, loads one project's detail, marks a project finished, and checks or
 * toggles its favourite state. Every call takes a token, and the item calls also take a project or
 * registration id string. View2 has a separate empty-list state through showEmptyRecyclerView and
 * can close the screen.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ProjectManagerBean;
import com.melrivo.app.bean.ProjectManagerDetailBean;

import java.util.List;

public interface ProjectManagerContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<ProjectManagerBean>> getProjectManagerList(String token);

        io.reactivex.Observable<BaseGenericResult<ProjectManagerDetailBean>> getProjectManagerDetail(String token, String projectId);

        io.reactivex.Observable<BaseGenericResult<String>> setFinishProject(String token, String projectId);

        /**
         * Uses a String registId rather than the int selectId of CollectionContract, so the two
         * favourite contracts are not interchangeable.
         */
        io.reactivex.Observable<BaseGenericResult<String>> addCollection(String token, String registId,int status, int operation);

        io.reactivex.Observable<BaseGenericResult<Boolean>> isCollection(String token, String registId, int modulStatus);
    }

    interface View2 extends BaseView {

        void showList(List<ProjectManagerBean.DataDetailRespons> data);

        void showEmptyRecyclerView();

        void showProjectManagerDetail(List<ProjectManagerDetailBean.DataDetailRespons> data);

        void showErrorViewPage(int errorType);

        void closeActivity();

        void changeCollection();

        void showCollection(Boolean isCollection);
    }

    interface Presenter{

        void getListMessage(String token);

        /**
         * Takes the id and then the token, the reverse of Model.getProjectManagerDetail and
         * Model.setFinishProject, which take the token first.
         */
        void getProjectManagerDetail(String registId, String token);

        void setFinishProject(String registId, String token);

        void addCollection(String token, String registId,int status, int operation);

        void isCollection(String token, String registId, int modulStatus);
    }
}
