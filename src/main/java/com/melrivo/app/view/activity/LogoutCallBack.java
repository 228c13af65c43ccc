/*
 * Receives the outcome of an IM SDK logout request and writes a debug log entry, including the
 * error code on failure.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;

class LogoutCallBack implements TIMCallBack {

    final MainActivity activity;

    LogoutCallBack(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.debug("退出登录失败" + i);
    }

    @Override
    public void onSuccess() {
        LogUtils.debug("退出登录成功");
    }
}
