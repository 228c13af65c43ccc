/*
 * Verifies an order before payment through one of two channels, Alipay or WeChat (WeiXin) payment.
 * View2.payZFB receives a String result and View2.payWX receives the WeChat payment detail.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.AlipayBean;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.WeiXinPayBean;

public interface PayVerifyContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<AlipayBean>> verificationOrderAlipay(String paramId, String orderType, int totalAmount);

        /**
         * Parameter names differ from Presenter.verificationOrderWX, which takes orderGuid,
         * orderType and totalAmount, while this takes orderGuid, paramId and selectId.
         */
        io.reactivex.Observable<BaseGenericResult<WeiXinPayBean>> verificationOrderWX(String orderGuid, String paramId, int selectId);
    }

    interface View2 extends BaseView {
        void payWX(WeiXinPayBean.PayInfoDetailRespons weiXinPayBean);

        void payZFB(String result);
    }

    interface Presenter{

        void verificationOrderAlipay(String orderGuid, String orderType, int totalAmount);

        void verificationOrderWX(String orderGuid, String orderType, int totalAmount);
    }
}
