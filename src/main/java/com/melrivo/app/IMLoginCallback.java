/*
 * Result callback for the IM login started from the forced-offline dialog; success and failure
 * each only write a debug log line.
 */
package com.melrivo.app;

import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;

class IMLoginCallback implements TIMCallBack {
	final LoginDialogClickListener owner;

	IMLoginCallback(LoginDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onError(int code, String desc) {
		//错误码code和错误描述desc，可用于定位请求失败原因
		LogUtils.debug(code + "login——error" + desc);
	}

	@Override
	public void onSuccess() {
		LogUtils.debug("login——success");
	}
}
