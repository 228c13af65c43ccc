/*
 * Runs three searches (home content, shop products and customer service), each paged by index and
 * then size and each shown by its own View2 list method. Presenter methods pass arguments in the
 * Model's order, and only the shop search lacks a content type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;

import java.util.List;

public interface SearchContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<HomeSearchBean>> homeSearch(String content, int contentType, int pageIndex, int pageSize);

        io.reactivex.Observable<BaseGenericResult<ShopProductDetailBean>> shopProductSearch(String content, int pageIndex, int pageSize);

        io.reactivex.Observable<BaseGenericResult<CustomServiceBean>> customeServiceSearch(String content, int contentType, int pageIndex, int pageSize);
    }

    interface View2 extends BaseView {
        void refreshDataFinish();

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void showCustomServiceList(List<CustomServiceBean.DataDetailRespons> data);

        void showShopList(List<ShopProductDetailBean.DataDetailRespons> data);

        void showHomeList(List<HomeSearchBean.ListDetailRespons> data);

        /**
         * The only View2 method in this contract with a return value.
         */
        int getCurrentIndex();

        void showErrorViewPage(int errorType);
    }

    interface Presenter{
        
        void homeSearch(String content, int contentType, int pageIndex, int pageSize);

        void shopSearch(String content, int pageIndex, int pageSize);

        void customerSeviceSearch(String content, int contentType, int pageIndex, int pageSize);
    }
}
