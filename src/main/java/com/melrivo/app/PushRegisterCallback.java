/*
 * Receives the result of Umeng push registration. On success it stores the device token in
 * BaseApplication.pushToken; on failure it only logs the two strings it receives.
 */
package com.melrivo.app;

import com.melrivo.app.utils.LogUtils;
import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
	final BaseApplication application;

	PushRegisterCallback(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void onFailure(String s, String s1) {
		LogUtils.debug("--->>> onFailure, s is " + s + ", s1 is " + s1);

	}

	@Override
	public void onSuccess(String s) {
		LogUtils.debug("--->>> onSuccess, s is " + s);

		// pushToken is a static field, written here through the instance reference.
		application.pushToken = s;
	}
}
