/*
 * Declares roles for a paged integral list fetched by page number, page size and token. A single
 * IntegralBean result carries both the DataDetailRespons list for showList and the
 * IntegralInfoDetailRespons summary for showIntegral. View2 does not extend BaseView.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IntegralBean;

import java.util.List;

import io.reactivex.Observable;

public interface IntegralContract {
    interface View2{
        void showList(List<IntegralBean.DataDetailRespons> datas);
        void showIntegral(IntegralBean.IntegralInfoDetailRespons data);

        void resetDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<IntegralBean>> getIntegralList(int pageNo, int pageSize, String token);
    }

    interface Presenter{
        void getIntegralList(int pageNo, int pageSize, String token);
    }
}
