/*
 * Builds an Alipay PayTask on the given activity, calls payV2 with the order string, and sends the
 * returned result map to the activity's mHandler in a Message whose what is 1 and whose obj is
 * that map.
 */
package com.melrivo.app.view.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    final String orderInfo;
    final PayActivity activity;

    PayRunnable(PayActivity payActivity, String orderInfo) {
        this.activity = payActivity;
        this.orderInfo = orderInfo;

    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
