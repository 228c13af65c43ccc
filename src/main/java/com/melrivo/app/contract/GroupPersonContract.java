package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.GroupPersonBean;

import java.util.List;

import io.reactivex.A;

/**
 * Contract for a group's member screen: listing members, listing everyone, and adding or removing
 * members.
 */
public interface GroupPersonContract {
    interface View extends BaseView {
        void showList(List<GroupPersonBean.DataDetailRespons> datas);
        void afterCloseActivity();
    }

    interface Model {
        /**
         * Unlike the other calls in this contract, this one takes no token.
         */
        A<BaseGenericResult<GroupPersonBean>> getInGroupPersonList(String groupId);

        A<BaseGenericResult<GroupPersonBean>> getAllPerson(String keyword, String faculty, String token);

        A<BaseGenericResult<String>> deleteGroupPerson(String groupId, String userId, String token); //群成员删除

        A<BaseGenericResult<String>> addGroupPerson(String groupId, String userId, String token); //群成员添加

    }

    interface Presenter {
        void getInGroupPersonList(final String groupId);

        /**
         * Takes a groupId where the model's getAllPerson takes a token, so the presenter has to
         * supply the token itself.
         */
        void getAllPerson(final String key, final String faculty, final String groupId);

        void deleteGroupPerson(String groupId, String userId, String token);

        void addGroupPerson(String groupId, String userId, String token);

        /**
         * Returns one String for a whole list, matching the single userId that add and delete
         * accept.
         */
        String getCheckedId(List<GroupPersonBean.DataDetailRespons> list);
    }
}
