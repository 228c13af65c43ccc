/*
 * Receives connection events from the IM SDK through registration in BaseApplication.initIMConfig.
 * It writes one info log line per event under the application's TAG.
 */
package com.melrivo.app;

import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMConnListener;

class IMConnectionListener implements TIMConnListener {
    final BaseApplication application;

    IMConnectionListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onConnected() {
        LogUtils.info(application.TAG, "onConnected");
    }

    @Override
    public void onDisconnected(int code, String desc) {
        // Only the event name is logged here, without the code or the description.
        LogUtils.info(application.TAG, "onDisconnected");
    }

    @Override
    public void onWifiNeedAuth(String name) {
        LogUtils.info(application.TAG, "onWifiNeedAuth");
    }
}
