/*
 * Turns a payment result message into feedback in PayActivity. The message object is a string map
 * that PayResult wraps. A success status shows a toast, then either opens the order list or posts
 * a refresh event, and closes the activity. Any other status only shows a failure toast.
 */
package com.melrivo.app.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melrivo.app.R;
import com.melrivo.app.bean.PayResult;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class PayHandler extends Handler {

    final PayActivity activity;

    PayHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored, and obj must be a Map<String, String> or
        // the cast fails.
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.showToast(R.string.pay_finish);
                // payFrom 0 opens the order list. Any other value posts the "fresh" event instead.
                if (activity.payFrom == 0) {
                    activity.startOrderListActivity();
                } else {
                    EventBus.getDefault().post("fresh");
                }
                activity.finish();
            } else {
                activity.showToast(R.string.pay_failed);
            }
        }
    }
}
