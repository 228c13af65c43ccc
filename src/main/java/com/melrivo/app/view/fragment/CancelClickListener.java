/*
 * Does nothing when the cancel button of the switch-role dialog opened by FloatViewClickListener
 * is pressed.
 */
package com.melrivo.app.view.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

  /**
   * Held only for construction symmetry with SwitchRoleClickListener; onClick never reads it.
   */
  final FloatViewClickListener clickListener;

  CancelClickListener(FloatViewClickListener floatviewclicklistener) {
    clickListener = floatviewclicklistener;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
  }
}
