/*
 * Gates Android logging behind one static switch, which is off by default. Every d/e/i/v overload
 * and alias writes nothing until enabled is set true. Overloads without a tag log under a fixed
 * shared tag, and getResult dumps any object as Gson JSON at debug level.
 */
package com.melrivo.app.utils;

import android.util.Log;

import com.google.gson.Gson;

public class LogUtils {
  private static final String TAG = "---TAXI---";
  public static boolean enabled = false;

  private LogUtils() {
    // Throws so that even reflective construction fails; the class is used only through its static
    // methods.
    throw new UnsupportedOperationException("can not instantiated");
  }

  public static void d(String msg) {
    if (enabled) {
      Log.d(TAG,msg);
    }
  }

  public static void e(String msg) {
    if (enabled) {
      Log.e(TAG, msg);
    }
  }

  public static void getResult(Object object) {
    // Serialization runs even when logging is disabled, so large objects cost time regardless.
    Gson gson = new Gson();
    String json = gson.toJson(object);
    d(json);
  }

  public static void i(String msg) {
    if (enabled) {
      Log.i(TAG, msg);
    }
  }

  public static void v(String msg) {
    if (enabled) {
      Log.v(TAG, msg);
    }
  }

  public static void d(String tag, String msg) {
    if (enabled) {
      Log.d(tag, msg);
    }
  }

  public static void e(String tag, String msg) {
    if (enabled) {
      Log.e(tag, msg);
    }
  }

  public static void i(String tag, String msg) {
    if (enabled) {
      Log.i(tag, msg);
    }
  }

  public static void v(String tag, String msg) {
    if (enabled) {
      Log.v(tag, msg);
    }
  }

  public static void getResult(String tag, Object object) {
    Gson gson = new Gson();
    String json = gson.toJson(object);
    d(tag, json);
  }

  public static void debug(String msg) {
    d(msg);
  }

  public static void debug(String tag, String msg) {
    d(tag, msg);
  }

  public static void info(String tag, String msg) {
    i(tag, msg);
  }
}
