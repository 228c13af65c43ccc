/*
 * Handles NumberDialog's minus button, lowering the quantity by one and stopping at 1.
 */
package com.melrivo.app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class ReduceClickListener implements View.OnClickListener {
	final NumberDialog owner;
	final EditText text;
	final Button button;

	ReduceClickListener(NumberDialog owner, EditText text, Button button) {
		this.owner = owner;
		this.text = text;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// Empty text is left as is.
		if (text.getText().toString().isEmpty()) {
			return;
		}
		if (text.getText().toString().equals("1")) {
			button.setEnabled(false);

		} else {
			// For example, "3" becomes "2", while "2" becomes "1" and disables the minus button,
			// since 1 is the floor.
			text.setText((Integer.valueOf(text.getText().toString()).intValue() - 1) + "");
			text.setSelection(text.getText().length());
			if (Integer.valueOf(text.getText().toString()).intValue() == 1) {
				button.setEnabled(false);
			}

		}
	}
}
