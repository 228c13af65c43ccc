/*
 * Declares roles for a paged custom service list with adverts. Each of the two model calls has its
 * own view callback: the CustomServiceBean list goes with showList and the AdvertyBean list goes
 * with showAdList. View2 does not extend BaseView, and getAdverty takes no arguments.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.AdvertyBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.entitiy.CustomServiceBean;

import java.util.List;

import io.reactivex.Observable;

public interface CustomServiceContract {
    interface View2 {
        void showList(List<CustomServiceBean.DataDetailRespons> data);

        void resetDataNo();

        void showAdList(List<AdvertyBean.DataDetailRespons> data);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<CustomServiceBean>> getCustomeServiceList(int type, int pageNo, int pageSize);

        Observable<BaseGenericResult<AdvertyBean>> getAdverty();
    }

    interface Presenter{
        void getListMessage(int type,int pageNo,int pageSize);
        void getAdvertyContent();
    }
}
