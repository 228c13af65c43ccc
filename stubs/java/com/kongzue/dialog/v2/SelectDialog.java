// Stand-in for kongzue Dialog 2.x (com.kongzue.dialog.v2): a two-button confirm dialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private SelectDialog() {
    }

    /**
     * Shows title and message with an ok and a cancel button; a press closes the dialog and calls
     * that button's listener (with BUTTON_POSITIVE or BUTTON_NEGATIVE), when there is one.
     */
    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonCaption, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonCaption, DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .create();
        dialog.show();
        return new SelectDialog();
    }
}
