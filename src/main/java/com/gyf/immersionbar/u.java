/*
 * Lazily builds one ImmersionDelegate on the first get call, then hands each lifecycle callback it
 * receives (activity created, configuration change, resume, destroy) on to that delegate. Until
 * get runs, every callback does nothing.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

public final class u extends Fragment {
  private ImmersionDelegate a;

  public ImmersionBar get(Object object) {
    if (a == null) {
      a = new ImmersionDelegate(object);
    }
    return a.get();
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (a != null) {
      a.onActivityCreated(getResources().getConfiguration());
    }
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (a != null) {
      a.onConfigurationChanged(newConfig);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (a != null) {
      a.onDestroy();
      // Dropping the delegate after destroy means a later get builds a new one instead of reusing
      // a destroyed one.
      a = null;
    }
  }


  @Override
  public void onResume() {
    super.onResume();
    if (a != null) {
      a.onResume();
    }
  }


  /**
   * If a delegate already exists, whatever the earlier call built is reused and these arguments
   * are ignored.
   */
  public ImmersionBar get(Activity activity, Dialog dialog) {
    if (a == null) {
      a = new ImmersionDelegate(activity, dialog);
    }
    return a.get();
  }
}
