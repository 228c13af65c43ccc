/*
 * Loads role content with no arguments. View2 gets the unwrapped item list or an error type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RoleContentBean;

import java.util.List;

public interface RoleContentContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<RoleContentBean>> getRoleContent();
    }
    interface View2 extends BaseView {
        void showView(List<RoleContentBean.DataDetailRespons>  roleContentBean);
        void showErrorViewPage(int errorType);
    }
    interface Presenter{

        void getRoleContent();
    }
}
