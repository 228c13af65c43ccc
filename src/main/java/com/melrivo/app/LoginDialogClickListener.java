/*
 * Handles the confirm choice of the forced-offline dialog by logging back into the IM with the
 * stored user string and signature.
 */
package com.melrivo.app;

import android.content.DialogInterface;

import com.melrivo.app.bean.UserManager;
import com.melrivo.app.utils.ImHelper;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
	final UserStatusListener userStatusListener;

	LoginDialogClickListener(UserStatusListener userStatusListener) {
		this.userStatusListener = userStatusListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Credentials are read from UserManager when the button is clicked, and the result goes to
		// IMLoginCallback.
		ImHelper.getInstance().login(UserManager.getUserInfo().getUser_str(), UserManager.getUserInfo().getUser_sig(), new IMLoginCallback(this));
	}
}
