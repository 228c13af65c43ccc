/*
 * Turns upgrade progress callbacks into toasts whose text comes from string resources on the
 * application; the success and failure callbacks take no action.
 */
package com.melrivo.app;

import com.melrivo.app.utils.ToastUtils;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

class AppUpgradeStateListener implements UpgradeStateListener {
    /**
     * Serves both as the toast context and as the source of localized strings.
     */
    final BaseApplication application;

    AppUpgradeStateListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onUpgradeSuccess(boolean b) {

    }

    @Override
    public void onUpgradeFailed(boolean b) {
    }

    @Override
    public void onUpgrading(boolean b) {
        // getString resolves through the application's resources, so the toast follows whatever
        // locale shiftLanguage last applied.
        ToastUtils.showCustomToast(application, application.getString(R.string.waiting_to_check));
    }

    @Override
    public void onDownloadCompleted(boolean b) {
        ToastUtils.showCustomToast(application, application.getString(R.string.download_finish));
    }

    @Override
    public void onUpgradeNoVersion(boolean b) {
        ToastUtils.showCustomToast(application, application.getString(R.string.new_version));
    }
}
