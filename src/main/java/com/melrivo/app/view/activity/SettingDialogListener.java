/*
 * A settings dialog button listener whose click handler is empty, so the button runs no code of
 * its own.
 */
package com.melrivo.app.view.activity;

import android.content.DialogInterface;

class SettingDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
