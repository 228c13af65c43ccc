/*
 * Cancel-button listener for BaseMvpFragment's login dialog; clicking only dismisses it and leaves
 * the fragment alone.
 */
package com.melrivo.app.base;

import android.content.DialogInterface;

class FragmentDismissDialogListener implements DialogInterface.OnClickListener {
    final BaseMvpFragment fragment;

    FragmentDismissDialogListener(BaseMvpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
