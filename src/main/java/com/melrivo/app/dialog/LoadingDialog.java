/*
 * Tracks one shared loading dialog in a static field. Each show overload builds, styles and shows
 * a dialog only when that field is empty, and otherwise returns the stored one untouched.
 * hideDialog dismisses and clears the field, and a cancel with Back clears it through
 * CLEAR_ON_CANCEL, so the next show call builds a fresh dialog with its new message.
 */
package com.melrivo.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melrivo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * While this is non-null, both show methods skip all setup, so a different message passed
     * later is ignored.
     */
    public static LoadingDialog dialog;

    private static final DialogInterface.OnCancelListener CLEAR_ON_CANCEL = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface d) {
            // Clears the field only when the cancelled dialog is the one stored, so a late cancel
            // from an older dialog cannot drop a newer instance.
            if (dialog == d) {
                dialog = null;
            }
        }
    };

    /**
     * Does nothing when no dialog is stored; otherwise it dismisses the dialog and empties the
     * field so the next show builds a new one.
     */
    public static void hideDialog(Context mContext) {

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static LoadingDialog show(Context mContext, CharSequence message) {
        if (dialog == null) {
            dialog = new LoadingDialog(mContext, R.style.XK_Toast_Progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.layout_progress_dialog);

            // A null or empty message hides the text view, leaving only the spinner.
            if (message == null || message.length() == 0) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt.setText(message);
            }
            AVLoadingIndicatorView imageView = (AVLoadingIndicatorView) dialog.findViewById(R.id.avLoading);
            imageView.show();


            dialog.setCanceledOnTouchOutside(false);
            // Back can cancel, but outside touches cannot. Cancelling clears the static field,
            // so the next show builds a new one.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(CLEAR_ON_CANCEL);

            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            // Centred on screen, with a light 0.2 dim behind it.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);

            // The context is cast to Activity, so callers must pass an Activity. If that activity
            // is finishing, the dialog is stored but not shown, and later calls return it until it
            // is cleared.
            if (mContext != null && !((Activity) mContext).isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        }
        return dialog;
    }

    public static LoadingDialog show(Context mContext, int messageId) {
        if (dialog == null) {
            dialog = new LoadingDialog(mContext, R.style.XK_Toast_Progress);
            dialog.setTitle("");
            dialog.setContentView(R.layout.layout_progress_dialog);

            // Resolves the resource id to text, then applies the same empty-message rule, cancel
            // behaviour and window styling as the CharSequence overload.
            CharSequence message = mContext.getResources().getString(messageId);
            if (message == null || message.length() == 0) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                TextView txt = (TextView) dialog.findViewById(R.id.message);
                txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt.setText(message);
            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(CLEAR_ON_CANCEL);

            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);

            if (mContext != null && !((Activity) mContext).isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }

        }
        return dialog;
    }
}
