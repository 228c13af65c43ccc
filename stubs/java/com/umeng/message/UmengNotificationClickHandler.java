// Stand-in for the Umeng push SDK (com.umeng.message): what a tap on a push notification does.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /** Handles a tapped notification whose action is the app's own; does nothing unless overridden. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
