/*
 * Logs each group tips event from the IM SDK together with its tips type, under the application's
 * TAG; it is registered in initIMConfig.
 */
package com.melrivo.app;

import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;

class IMGroupEventListener implements TIMGroupEventListener {
    final BaseApplication application;

    IMGroupEventListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
        // getTipsType is called without a null check, so a null event would throw here.
        LogUtils.info(application.TAG, "onGroupTipsEvent, type: " + timGroupTipsElem.getTipsType());
    }
}
