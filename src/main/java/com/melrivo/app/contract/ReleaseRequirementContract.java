/*
 * Publishes a requirement and loads the region list used to pick its areas.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RegionBean;
import com.melrivo.app.bean.StringDataBean;

import java.util.List;

public interface ReleaseRequirementContract {
    interface Model {
        /**
         * Arguments match Presenter.releaseRequirement in order. The chosen areas travel as one
         * areaList string rather than a list, and isShare and status are plain ints.
         */
        io.reactivex.Observable<BaseGenericResult<StringDataBean>> releaseRequirement(String token, String name, String phone,
                                                                         String companyName, String description,
                                                                         String areaList, int isShare, int status);

        io.reactivex.Observable<BaseGenericResult<RegionBean>> getRegion();
    }

    interface View2 extends BaseView {
        void finishActivity();

        /**
         * Receives the region items already unwrapped from RegionBean.
         */
        void showRegion(List<RegionBean.AreaListDetailRespons> data);
    }

    interface Presenter{

        void releaseRequirement(String token, String name, String phone, String companyName, String description, String areaList, int isShare, int status);

        void getRegion();
    }
}
