/*
 * Confirms a role switch from the floating-view dialog by opening SelectRoleActivity and finishing
 * the activity that hosts the home fragment.
 */
package com.melrivo.app.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrivo.app.view.activity.SelectRoleActivity;

class SwitchRoleClickListener implements DialogInterface.OnClickListener {

  final FloatViewClickListener clickListener;

  SwitchRoleClickListener(FloatViewClickListener floatviewclicklistener) {
    clickListener = floatviewclicklistener;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
    // Go back to role selection and close the current screen
    Intent intent = new Intent(clickListener.fragment.getActivity(), SelectRoleActivity.class);
    clickListener.fragment.startActivity(intent);
    // Finishing after starting the role screen removes the current screen from the back stack.
    clickListener.fragment.getActivity().finish();
  }
}
