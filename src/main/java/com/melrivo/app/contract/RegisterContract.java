/*
 * Registers a user and checks a user name. Presenter.register takes an extra hashPwd that
 * Model.register lacks, and View2 adds only startNextActivity, which receives a guid.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.StringDataBean;

public interface RegisterContract {
    interface Model {
        /**
         * Returns a StringDataBean result, while the user-name check returns a plain String
         * result.
         */
        io.reactivex.Observable<BaseGenericResult<StringDataBean>> register(int userType, String userName, String password);

        io.reactivex.Observable<BaseGenericResult<String>> verificationUserName(String userName);
    }

    interface View2 extends BaseView {
        void startNextActivity(String guid);
    }

    interface Presenter {

        void register(int userType, String userName, String password, String hashPwd);

        void verificationUserName(String userName);
    }
}
