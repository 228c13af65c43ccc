/*
 * Declares roles for fetching logistics data by deliverySn, object id and token. The presenter and
 * the model share that signature, and the LogisticsBean result is the type showView takes.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.LogisticsBean;

import io.reactivex.Observable;

public interface LogisticsContract {
    interface View2 extends BaseView {
        void showView(LogisticsBean data);
        void showErrorViewPage(int code);

    }

    interface Model {
        Observable<BaseGenericResult<LogisticsBean>> getLogisticsdata(String deliverySn, String objectId, String  token);
    }

    interface Presenter {
        void getLogisticsdata(String deliverySn, String objectId, String  token);
    }
}
