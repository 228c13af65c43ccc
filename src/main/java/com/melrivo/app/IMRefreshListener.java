/*
 * Logs IM refresh events under the application's TAG, including how many conversations were
 * refreshed.
 */
package com.melrivo.app;

import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;

import java.util.List;

class IMRefreshListener implements TIMRefreshListener {
    final BaseApplication application;

    IMRefreshListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onRefresh() {
        LogUtils.info(application.TAG, "onRefresh");
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> list) {
        // list.size() throws if the SDK passes a null list.
        LogUtils.info(application.TAG, "onRefreshConversation, conversation size: " + list.size());
    }
}
