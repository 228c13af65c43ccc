/*
 * Confirm-button listener for BaseMvpFragment's login dialog, holding the fragment whose host
 * opens the login screen.
 */
package com.melrivo.app.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.melrivo.app.view.activity.LoginActivity;

// 点击确定后跳转到登录界面并关闭宿主Activity
class FragmentLoginDialogListener implements DialogInterface.OnClickListener {
    final BaseMvpFragment fragment;

    FragmentLoginDialogListener(BaseMvpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host activity is read at click time, used as the Intent's context, and then finished
        // after the start call.
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
