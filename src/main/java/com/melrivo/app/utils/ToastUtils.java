/*
 * Shows toasts through one cached static Toast, so each new message replaces the visible one
 * instead of queuing behind it. The cache is created lazily from the application context; after
 * that only its text and duration change. The enabled flag silences every method. The direct show
 * methods must run on the UI thread. showUIThread wraps a message in ShowStringToastTask or
 * ShowResIdToastTask and posts it there, and both tasks use the same cached toast. showCustomToast
 * builds a fresh toast from a custom layout on every call.
 */
package com.melrivo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivo.app.R;

public class ToastUtils {
  /**
   * Package-private so the task classes can share it; there is one instance for the whole process.
   */
  static Toast toast;

  public static boolean enabled = true;

  public static void showCustomToast(Context context, String text) {
    if (enabled) {
      LayoutInflater inflater = LayoutInflater.from(context);
      View view = inflater.inflate(R.layout.toast_custome, null);
      TextView textView = (TextView) view.findViewById(R.id.tv_toast_message);
      textView.setText(text);
      Toast toast = new Toast(context);
      // Placed bottom-centre and raised 80 pixels. This toast is never stored, so later calls
      // cannot replace it.
      toast.setGravity(Gravity.BOTTOM, 0, 80);
      toast.setDuration(Toast.LENGTH_SHORT);
      toast.setView(view);
      toast.show();
    }
  }

  public static void showLong(Context context, CharSequence msg) {
    if (enabled) {
      if (toast == null) {
        // The application context keeps the cached toast from holding an activity that may be
        // destroyed.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
      } else {
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
      }
      toast.show();
    }
  }

  public static void showSelf(Context context, CharSequence msg, int length) {
    if (enabled) {
      if (toast == null) {
        // length is passed straight to the toast; the usual values are Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast = Toast.makeText(context.getApplicationContext(), msg, length);

      } else {
        toast.setText(msg);
        toast.setDuration(length);
      }
      toast.show();
    }
  }

  public static void showShort(Context context, CharSequence msg) {
    if (enabled) {
      if (toast == null) {
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
      } else {
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
      }
      toast.show();
    }
  }

  public static void showUIThread(Activity activity, String message) {
    if (enabled) {
      activity.runOnUiThread(new ShowStringToastTask(activity, message));
    }
  }

  public static void showUIThread(Activity activity, int resId) {
    if (enabled) {
      activity.runOnUiThread(new ShowResIdToastTask(activity, resId));
    }
  }

  /**
   * The resource-id overloads mirror the CharSequence ones, with the toast loading the text from
   * resources.
   */
  public static void showLong(Context context, int resId) {
    if (enabled) {
      if (toast == null) {
        toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
      } else {
        toast.setText(resId);
        toast.setDuration(Toast.LENGTH_LONG);
      }
      toast.show();
    }
  }

  public static void showSelf(Context context, int resId, int length) {
    if (enabled) {
      if (toast == null) {
        toast = Toast.makeText(context.getApplicationContext(), resId, length);
      } else {
        toast.setText(resId);
        toast.setDuration(length);
      }
      toast.show();
    }
  }

  public static void showShort(Context context, int resId) {
    if (enabled) {
      if (toast == null) {
        toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
      } else {
        toast.setText(resId);
        toast.setDuration(Toast.LENGTH_SHORT);
      }
      toast.show();
    }
  }
}
