/*
 * Shows a message in an AlertDialog fragment with OK and Cancel buttons. Presses reach a
 * ConfirmCallback through ConfirmClickListener and CancelClickListener, which read this fragment's
 * listener field.
 */
package com.melrivo.app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melrivo.app.R;

public class ConfirmDialog extends DialogFragment {

    public static final String MESSAGE_KEY = "message";

    private String message;

    /**
     * Package-private so the button listeners can read it. It is not kept in the arguments, so a
     * re-created fragment has no callback until setItemListener is called again.
     */
    ConfirmCallback listener;

    AlertDialog dialog;


    /**
     * The message is carried in the arguments Bundle, so the dialog must be built here for
     * onCreateDialog to find it.
     */
    public static ConfirmDialog newInstance(String message) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_KEY, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        message = getArguments().getString(MESSAGE_KEY);

        dialog = new AlertDialog.Builder(getActivity(), R.style.Base_AlertDialog).create();
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ConfirmClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new CancelClickListener(this));

        return dialog;
    }



    public void setItemListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public interface ConfirmCallback {
        void onComplete();

        void onCancer();
    }

}
