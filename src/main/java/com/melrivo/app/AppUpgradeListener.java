/*
 * Receives upgrade check results from Bugly's Beta module. It either opens UpgradeActivity or
 * shows a toast, using the application both as the context and as the activity launcher.
 */
package com.melrivo.app;

import android.content.Intent;

import com.melrivo.app.utils.ToastUtils;
import com.melrivo.app.view.activity.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

class AppUpgradeListener implements UpgradeListener {
	final BaseApplication application;

	AppUpgradeListener(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
        // A non-null strategy means an upgrade is on offer. FLAG_ACTIVITY_NEW_TASK is required
        // because the activity is started from an application context, not from an activity.
        if (strategy != null) {
            Intent intent = new Intent();
            intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }else{
            // With no strategy, the toast shows the new_version string resource.
            ToastUtils.showCustomToast(application,application.getString(R.string.new_version));
        }
	}
}
