/*
 * Sends a click on NumberDialog's cancel view to its NumberCallback.onCancer, if one was set.
 */
package com.melrivo.app.dialog;

import android.view.View;

class NumberCancelListener implements View.OnClickListener {
    final NumberDialog owner;

    NumberCancelListener(NumberDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCancer();
        }
    }
}
