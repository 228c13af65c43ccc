/*
 * Applies the industry picked in a picker to ModifyBaseInfoActivity. Only the first wheel's index
 * is read: it selects the name from industryNames and the tradeId from industryList, so the two
 * lists must share the same order.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.melrivo.app.bean.BasicInformation;

class IndustryOptionsListener implements OnOptionsSelectListener {

	final ModifyBaseInfoActivity activity;

	IndustryOptionsListener(ModifyBaseInfoActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3, View v) {
		String tx = activity.industryNames.get(options1);
		activity.tvEducation.setText(tx);
		activity.tradeId = activity.industryList.get(options1).getDic_id();
	}
}
