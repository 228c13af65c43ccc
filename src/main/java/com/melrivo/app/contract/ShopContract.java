/*
 * Loads shop info, pages a shop's products, and signs the user in with a token. View2 receives the
 * ShopInfo, product items with paging states, or an error type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopInfo;
import com.melrivo.app.bean.ShopProductDetailBean;

import java.util.List;

public interface ShopContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<ShopInfo>> getShopData();

        /**
         * Takes page size before page index, the reverse of Presenter.getProductListById. Its
         * first argument is named url where the Presenter's is providerProductId.
         */
        io.reactivex.Observable<BaseGenericResult<ShopProductDetailBean>> getProductDetailById(String url,
                                                                                  String token,
                                                                                  int pageSize,
                                                                                  int pageIndex);

        io.reactivex.Observable<BaseGenericResult<String>> signIn(String token);
    }

    interface View2 extends BaseView {
        void showList(List<ShopProductDetailBean.DataDetailRespons> data);

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        void refreshDataFinish();

        void receiveShopData(ShopInfo data);

        void showErrorViewPage(int errorType);
    }
    interface Presenter{
        void getShopData();

        void getProductListById(String providerProductId, String token, int pageIndex, int pageSize);

        void signIn(String token);
    }
}
