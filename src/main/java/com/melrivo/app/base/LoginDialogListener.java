/*
 * Confirm-button listener for BaseMvpActivity's login dialog, holding the activity that opens the
 * login screen.
 */
package com.melrivo.app.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrivo.app.view.activity.LoginActivity;

// 点击确定后跳转到登录界面并关闭当前界面
class LoginDialogListener implements DialogInterface.OnClickListener {
    final BaseMvpActivity activity;

    LoginDialogListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // finish follows startActivity, so the login screen opens and the calling screen is closed
        // behind it.
        activity.finish();
    }
}
