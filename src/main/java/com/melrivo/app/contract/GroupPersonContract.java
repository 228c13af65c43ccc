/*
 * Declares roles for viewing a group's members and for adding or removing them. Both list calls
 * return a GroupPersonBean whose DataDetailRespons type showList takes. Add and delete take a
 * group id, user id and token, and their reply carries a plain String.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupPersonBean;

import java.util.List;

import io.reactivex.Observable;

public interface GroupPersonContract {
    interface View2 extends BaseView {
        void showList(List<GroupPersonBean.DataDetailRespons> datas);
        void afterCloseActivity();
    }

    interface Model {
        Observable<BaseGenericResult<GroupPersonBean>> getInGroupPersonList(String groupId);

        Observable<BaseGenericResult<GroupPersonBean>> getAllPerson(String keyword, String faculty, String token);

        Observable<BaseGenericResult<String>> deleteGroupPerson(String groupId, String userId, String token); //群成员删除

        Observable<BaseGenericResult<String>> addGroupPerson(String groupId, String userId, String token); //群成员添加

    }

    interface Presenter {
        void getInGroupPersonList(final String groupId);

        /**
         * The third argument is groupId here, where Model.getAllPerson takes a token.
         */
        void getAllPerson(final String key, final String faculty, final String groupId);

        void deleteGroupPerson(String groupId, String userId, String token);

        void addGroupPerson(String groupId, String userId, String token);

        /**
         * Returns a single String from a member list, which is the same type as the userId that
         * add and delete take.
         */
        String getCheckedId(List<GroupPersonBean.DataDetailRespons> list);
    }
}
