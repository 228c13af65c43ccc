/*
 * Shows one requirement's detail and changes its status. Presenter and Model share argument order,
 * with the URL or id first and the token last. View2 gets the whole BaseGenericResult wrapper, an
 * error type, or hideBtn.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.RequirementDetailBean;

public interface RequirementDetailContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<RequirementDetailBean>> getRequirementDetail(String baseUrl, String token);

        io.reactivex.Observable<BaseGenericResult<String>> changeRequirementStatus(int requireId, String token);
    }

    interface View2 extends BaseView {
        void showView(BaseGenericResult<RequirementDetailBean> requirementDetailBean);

        void showErrorViewPage(int errorType);

        void hideBtn();
    }

    interface Presenter{

        void getRequirementDetail(String baseUrl, String token);

        void changeRequirementStatus(int requireId, String token);
    }
}
