package com.melrivo.app.view.activity;

import android.content.DialogInterface;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.utils.ActivityCollector;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Login info is set to an empty string and the role type, which readers read as an int, is
        // removed; then every tracked activity is finished.
        SPUtils.getInstance("taxi_sp").put("login_info", "");
        SPUtils.getInstance("taxi_sp").remove("role_type");
        ActivityCollector.finishAll();
    }
}
