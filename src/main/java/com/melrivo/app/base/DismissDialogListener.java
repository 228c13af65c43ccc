/*
 * Cancel-button listener for BaseMvpActivity's login dialog; clicking only dismisses the dialog.
 */
package com.melrivo.app.base;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final BaseMvpActivity activity;

    DismissDialogListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
