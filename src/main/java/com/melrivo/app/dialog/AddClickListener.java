/*
 * Handles NumberDialog's plus button: it raises the quantity text by one up to the dialog's limit,
 * and enables the minus button once the value goes above 1.
 */
package com.melrivo.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melrivo.app.R;
import com.melrivo.app.utils.ToastUtils;

class AddClickListener implements View.OnClickListener {
	final NumberDialog owner;
	final EditText text;
	final Button button;

	AddClickListener(NumberDialog owner, EditText text, Button button) {
		this.owner = owner;
		this.text = text;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		//限购数量为0判定
		if (owner.limit == 0) {
			ToastUtils.showShort(owner.getActivity(), owner.getString(R.string.quantitypurchased) + String.valueOf(owner.limit));
		} else {
			String current = text.getText().toString();
			// Empty text counts as 0. For example, with limit 5, "5" stays "5" and a toast is
			// shown, while "2" becomes "3".
			int value = current.length() == 0 ? 0 : Integer.valueOf(current);
			if (value >= owner.limit) {
				text.setText(owner.limit + "");
				ToastUtils.showShort(owner.getActivity(), owner.getString(R.string.quantitypurchased) + String.valueOf(owner.limit));
			} else {
				text.setText((value + 1) + "");
				// Moves the caret to the end; the new text also passes through NumberTextWatcher.
				text.setSelection(text.getText().length());
				// The minus button is on only for values above 1, so going from 0 to 1 leaves it
				// disabled.
				if (Integer.valueOf(text.getText().toString()).intValue() > 1) {
					button.setEnabled(true);
				} else {
					button.setEnabled(false);
				}
			}
		}
	}
}
