/*
 * Reacts to IM account status changes. When the account is forced offline, it shows a
 * confirm/cancel dialog on the most recently tracked activity. Confirm logs in again through
 * LoginDialogClickListener, and cancel does nothing. An expired signature is only logged.
 */
package com.melrivo.app;

import com.melrivo.app.utils.ActivityCollector;
import com.melrivo.app.utils.LogUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.imsdk.TIMUserStatusListener;

class UserStatusListener implements TIMUserStatusListener {
    final BaseApplication application;

    UserStatusListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onForceOffline() {
        LogUtils.info(application.TAG, "onForceOffline");

        // When no activity is tracked, no dialog is shown and the user simply stays offline.
        if (ActivityCollector.getLastActivity() != null) {
            SelectDialog.show(ActivityCollector.getLastActivity(),
                    application.getString(R.string.prompt),
                    application.getString(R.string.you_account_longin_other_device),
                    application.getString(R.string.enter),
                    new LoginDialogClickListener(this),
                    application.getString(R.string.cancel),
                    new CancelDialogClickListener(this));
        }
    }

    @Override
    public void onUserSigExpired() {
        LogUtils.info(application.TAG, "onUserSigExpired");
    }
}
