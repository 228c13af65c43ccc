/*
 * Routes the positive button of a ConfirmDialog to the owner's ConfirmCallback.onComplete, and
 * does nothing if setItemListener was never called.
 */
package com.melrivo.app.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    ConfirmClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.listener != null) {
            owner.listener.onComplete();
        }
    }
}
