package com.melrivo.app.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that ToastUtils.showUIThread posts to the UI thread to show a string resource as a
 * short toast. It reuses the shared ToastUtils.toast, so a newer message replaces the visible one.
 */
final class ShowResIdToastTask implements Runnable {
  final Activity activity;
  final int resId;

  ShowResIdToastTask(Activity activity, int resId) {
    this.activity = activity;
    this.resId = resId;
  }

  @Override public void run() {
    if (ToastUtils.toast == null) {
      // Built from the application context, so the cached toast does not hold on to the activity.
      ToastUtils.toast = Toast.makeText(activity.getApplicationContext(), resId, Toast.LENGTH_SHORT);
    } else {
      ToastUtils.toast.setText(resId);
      ToastUtils.toast.setDuration(Toast.LENGTH_SHORT);
    }
    ToastUtils.toast.show();
  }
}
