/*
 * Declares roles for creating an IM group; the IMGroupsBean result is the type View2.setGroupId
 * takes.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMGroupsBean;

import io.reactivex.Observable;

public interface CreateGroupContract {
    interface View2 extends BaseView {
        void setGroupId(IMGroupsBean id);
    }

    interface Model{
        Observable<BaseGenericResult<IMGroupsBean>> createGroup(String name, String description, String type, String testIds, String token);
    }

    interface Presenter{
        /**
         * The argument order differs from Model.createGroup: here testIds comes before groupType,
         * while the model takes type third.
         */
        void createGroup(String name, String description, String testIds, String groupType, String token);
    }
}
