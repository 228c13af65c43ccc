/*
 * Reacts to a tap on the home screen's floating view by asking whether to log in with another
 * role. Confirming goes to SwitchRoleClickListener, which opens role selection. Cancelling goes to
 * CancelClickListener, which does nothing.
 */
package com.melrivo.app.view.fragment;

import com.melrivo.app.R;
import com.melrivo.app.customview.floatview.FloatRootView;
import com.melrivo.app.customview.floatview.listener.OnFloatViewClickListener;
import com.kongzue.dialog.v2.SelectDialog;

class FloatViewClickListener implements OnFloatViewClickListener {

  /**
   * Read directly by SwitchRoleClickListener to reach an activity and start screens.
   */
  final HomeFragment fragment;

  FloatViewClickListener(HomeFragment homefragment) {
    fragment = homefragment;
  }

  @Override
  public void onClick(FloatRootView floatRootView) {
    // Ask whether to log in with another role
    SelectDialog.show(fragment.getActivity(), fragment.getString(R.string.prompt), fragment.getString(R.string.whether_login_by_other_role), fragment.getString(R.string.enter), new SwitchRoleClickListener(this), fragment.getString(R.string.cancel), new CancelClickListener(this));
  }
}
