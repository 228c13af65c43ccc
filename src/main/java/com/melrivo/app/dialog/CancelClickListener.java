/*
 * Routes the negative button of a ConfirmDialog to the owner's ConfirmCallback.onCancer, and does
 * nothing if setItemListener was never called.
 */
package com.melrivo.app.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    CancelClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.listener != null) {
            owner.listener.onCancer();
        }
    }
}
