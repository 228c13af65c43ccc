/*
 * Shows a product detail, adds the product to the cart, and checks or toggles its favourite state.
 * Model.getShopDetail takes a base URL where the Presenter takes a product guid.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.bean.StringDataBean;

public interface ShopDetailContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<ShopDetailBean>> getShopDetail(String baseUrl);

        /**
         * The quantity is a String, and the last argument is a URL where Presenter.addShopCar
         * passes an areaId.
         */
        io.reactivex.Observable<BaseGenericResult<StringDataBean>> addShopCar(String token, String provideId, String productId, String num, String url);

        /**
         * Uses the same String-id favourite signatures as ProjectManagerContract.
         */
        io.reactivex.Observable<BaseGenericResult<String>> addCollection(String token, String registId,int status, int operation);

        io.reactivex.Observable<BaseGenericResult<Boolean>> isCollection(String token, String registId, int modulStatus);
    }

    interface View2 extends BaseView {
        void showView(ShopDetailBean shopDetailBean);

        void showCollection(Boolean isCollection);

        void changeCollection();

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getShopDetail(String providerProductGuid);

        void addShopCar(String token, String provideId, String productId, String num, String areaId);

        void addCollection(String token, String registId,int status, int operation);

        void isCollection(String token, String registId, int modulStatus);
    }
}
