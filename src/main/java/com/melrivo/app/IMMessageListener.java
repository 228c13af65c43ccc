/*
 * Forwards each batch of new IM messages to EventBus subscribers, posting the raw List as the
 * event.
 */
package com.melrivo.app;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class IMMessageListener implements TIMMessageListener {
    final BaseApplication application;

    IMMessageListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        EventBus.getDefault().post(list);

        // Returning false leaves the messages unconsumed, so other message listeners registered
        // with the SDK still receive them.
        return false;
    }
}
