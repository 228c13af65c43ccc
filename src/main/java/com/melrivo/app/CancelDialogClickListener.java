/*
 * Click handler for the cancel choice of the forced-offline dialog that UserStatusListener shows;
 * its onClick takes no action.
 */
package com.melrivo.app;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final UserStatusListener userStatusListener;

	CancelDialogClickListener(UserStatusListener userStatusListener) {
		this.userStatusListener = userStatusListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
