package com.melrivo.app.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that ToastUtils.showUIThread posts to the UI thread to show a text message as a short
 * toast. It shares the single cached ToastUtils.toast with the other show methods and creates it
 * on first use.
 */
final class ShowStringToastTask implements Runnable {
  final Activity activity;
  final String message;

  ShowStringToastTask(Activity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override public void run() {
    if (ToastUtils.toast == null) {
      ToastUtils.toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
    } else {
      // Resetting the duration matters because an earlier showLong or showSelf may have left the
      // shared toast long.
      ToastUtils.toast.setText(message);
      ToastUtils.toast.setDuration(Toast.LENGTH_SHORT);
    }
    ToastUtils.toast.show();
  }
}
