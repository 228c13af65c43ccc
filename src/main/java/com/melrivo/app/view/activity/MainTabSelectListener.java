/*
 * Stores the selected tab in MainActivity.state, except that tab 4 with no stored user info shows
 * the login dialog and leaves state unchanged.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.bean.UserManager;
import com.melrivo.app.customview.alphatabs.OnTabSelectedListener;

class MainTabSelectListener implements OnTabSelectedListener {

	final MainActivity activity;

	MainTabSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int position) {
		if (position == 4) {
			if (UserManager.getUserInfo() == null) {
				activity.showBaseLoginDialog();  //登入限制
				return;
			}
		}
		activity.state = position;
	}
}
