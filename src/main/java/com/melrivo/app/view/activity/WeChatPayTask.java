/*
 * Builds a WeChat pay request from the payment info bean and sends it through the activity's wxApi
 * when run. Each request field is copied from the matching getter, and the extra data is a fixed
 * string. As a Runnable, it runs on whichever thread its caller chooses.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.bean.WeiXinPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

class WeChatPayTask implements Runnable {

    final PayActivity activity;
    final WeiXinPayBean.PayInfoDetailRespons info;

    WeChatPayTask(PayActivity activity, WeiXinPayBean.PayInfoDetailRespons info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        PayReq request = new PayReq();
        request.appId = info.getAppId();
        request.partnerId = info.getPartnerid();
        request.prepayId= info.getPrepayid();
        request.nonceStr= info.getNonceStr();
        request.timeStamp= info.getTimeStamp();
        request.packageValue = info.getPackageX();
        request.sign= info.getSign();
        request.extData	= "app data";
        activity.wxApi.sendReq(request);
    }
}
