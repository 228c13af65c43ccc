/*
 * Manages the shopping cart: paged loading, deleting goods, clearing unavailable goods and
 * changing a line's quantity. The delete, clear and quantity calls each take a URL and a token.
 * View2 gets the cart lines, the paging states, deleteSuccess and changeSuccess. The contract
 * depends on android.widget.TextView because quantity changes carry views through to the callback.
 */
package com.melrivo.app.contract;

import android.widget.TextView;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.StringDataBean;

import java.util.List;

public interface ShopCarContract {
    interface Model {
        /**
         * Page size comes before page index here, while Presenter.getShopCarData takes the index
         * before the size.
         */
        io.reactivex.Observable<BaseGenericResult<ShopCarProductBean>> getShopCarData(String token, int pageSize, int pageIndex);

        io.reactivex.Observable<BaseGenericResult<StringDataBean>> delGoods(String url, String token);

        /**
         * Takes URL, token and then id, while Presenter.changeGoodsNum takes the token before the
         * URL.
         */
        io.reactivex.Observable<BaseGenericResult<StringDataBean>> changeGoodsNum(String changeGoods, String token, String id);

        io.reactivex.Observable<BaseGenericResult<StringDataBean>> clearUnavailableGoods(String clearUnavailableGoods, String token);
    }

    interface View2 extends BaseView {
        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void receiveShopCarData(List<ShopCarProductBean.CartListDetailRespons> cartListDetailResponsList);

        void deleteSuccess();

        void refreshDataError();

        void showErrorViewPage(int errorType);
        /**
         * Receives the same line item, three TextViews, guid and list that
         * Presenter.changeGoodsNum accepts, so these can pass from request to callback unchanged.
         */
        void changeSuccess(ShopCarProductBean.CartListDetailRespons cartListDetailRespons, TextView textView,
                           TextView textView2, TextView textView3, String guid,
                           List<ShopCarProductBean.CartListDetailRespons> list);
    }

    interface Presenter{

        void getShopCarData(String token, int pageIndex, int pageSize);

        void delGoods(String url, String token);

        void clearUnavailableGoods(String clearUnavailableGoods, String token);

        void changeGoodsNum(String token, String changeGoods, ShopCarProductBean.CartListDetailRespons cartListDetailRespons, TextView textView, TextView textView2, TextView textView3, String guid, List<ShopCarProductBean.CartListDetailRespons> list);
    }
}
