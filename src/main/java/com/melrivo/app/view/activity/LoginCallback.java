/*
 * Handles an IM SDK login result for MainActivity. A failure is logged, counted and schedules
 * message 0 on the activity's handler after five seconds, and success cancels any such pending
 * message.
 */
package com.melrivo.app.view.activity;

import com.tencent.imsdk.TIMCallBack;

import com.melrivo.app.utils.LogUtils;

class LoginCallback implements TIMCallBack {

    final MainActivity mainActivity;

    LoginCallback(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onError(int code, String desc) {
        LogUtils.debug(code + "login——error" + desc);
        // 登录失败，5秒后重试
        mainActivity.counter++;
        mainActivity.handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onSuccess() {
        LogUtils.debug("login——success");
        // Removing message 0 cancels a retry that an earlier failure scheduled.
        mainActivity.handler.removeMessages(0);
    }
}
