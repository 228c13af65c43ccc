/*
 * Declares roles for confirming and submitting an order, either directly for one product and sku
 * or from cart entries. Both submit paths return an OrderPayBean, which is the type
 * submitOrderSuccess takes. getShopCartOrder yields the ConfirmOrderBean that showView takes,
 * while getOrder yields a separate DirectComfirmOrderBean.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.bean.DirectComfirmOrderBean;
import com.melrivo.app.bean.OrderPayBean;

import java.util.List;

import io.reactivex.Observable;

public interface ConfirmOrderContract {
    interface View2 extends BaseView {
        void showView(ConfirmOrderBean bean);

        void showErrorViewPage(int type);

        void submitOrderSuccess(OrderPayBean bean);

    }

    interface Model {
        /**
         * Ids, count and memberDiscount are all passed as Strings.
         */
        Observable<BaseGenericResult<OrderPayBean>> directSubmitOrder(String productId, String skuId, String count, String addressId, String remark, String couponId, String memberDiscount,String token,String createType);

        Observable<BaseGenericResult<ConfirmOrderBean>> getShopCartOrder(String productIds, String token);

        Observable<BaseGenericResult<OrderPayBean>> shopCartSubmitOrder(String cartids, String addressId, String remark, String couponId, String memberDiscount,String token);

        Observable<BaseGenericResult<DirectComfirmOrderBean>> getOrder(String productId, String skuId, String count, String token,String createType); //直接购买

    }

    interface Presenter {
        void directSubmitOrder(String productId, String skuId, String count, String addressId, String remark, String couponId, String memberDiscount,String token,String createType);

        void shopCartSubmitOrder(String cartids, String addressId, String remark, String couponId, String memberDiscount,String token);

        /**
         * The second argument is couponId here, while Model.getShopCartOrder takes a token in that
         * place.
         */
        void getShopCartOrder(String productIds, String couponId);

        /**
         * Takes an addressId and no token, while Model.getOrder takes a token and no addressId.
         */
        void getOrder(String productId, String skuId, String count, String addressId,String createType);

        String addPcs(List<ConfirmOrderBean.ProListDetailRespons> skuList);
    }
}
