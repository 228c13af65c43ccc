/*
 * Checks each edit to the NumberDialog quantity field. It turns 0 into 1, clamps values above the
 * dialog's limit with a toast, and turns the minus button off at 1.
 */
package com.melrivo.app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.melrivo.app.R;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.ToastUtils;

//每当EditText的text改变时会执行TextWatch的几个方法
class NumberTextWatcher implements TextWatcher {
	final NumberDialog owner;
	final Button button;

	NumberTextWatcher(NumberDialog owner, Button button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void afterTextChanged(Editable s) {
		LogUtils.d("afterTextChanged" + s.toString());
		String number = s.toString().trim();
		if (!TextUtils.isEmpty(number)) {
			// Changing s runs this method again on the new text, so "0" becomes "1" and the nested
			// call disables the minus button.
			if (Integer.valueOf(number) == 0) {
				s.clear();
				s.append("1");
				button.setEnabled(false);
			} else if (Integer.valueOf(number) == 1) {
				button.setEnabled(false);
			} else if (Integer.valueOf(number) > 0) {
				//限购数量为0判定
				if(owner.limit == 0) {
					s.clear();
					s.append(owner.limit + "");
					ToastUtils.showShort(owner.getActivity(), owner.getString(R.string.quantitypurchased) + String.valueOf(owner.limit));
				} else if (Integer.valueOf(number) > owner.limit){
					s.clear();
					s.append(owner.limit + "");
					ToastUtils.showShort(owner.getActivity(), owner.getString(R.string.quantitypurchased) + String.valueOf(owner.limit));
				}

				button.setEnabled(true);
			}else{
				button.setEnabled(false);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		LogUtils.d("beforeTextChanged" + s.toString());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LogUtils.d("onTextChanged" + s.toString());
	}
}
