/*
 * Main-thread handler that, for message 0, retries the IM login on the activity while its counter
 * is at most 5 and a stored user has a user string.
 */
package com.melrivo.app.view.activity;

import android.os.Handler;
import android.os.Message;

import com.melrivo.app.bean.UserManager;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The counter is only read here; from 6 upward, pending 0 messages on the
                // activity's handler are dropped instead of retrying.
                if (activity.counter <= 5) {
                    if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getUser_str() != null) {
                        activity.loginIm();
                    }
                } else {
                    activity.handler.removeMessages(0);
                }
                break;
        }
    }
}
