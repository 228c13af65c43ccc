/*
 * Reports the quantity text of a NumberDialog to NumberCallback.onComplete when a callback is set.
 */
package com.melrivo.app.dialog;

import android.view.View;
import android.widget.EditText;

class NumberConfirmListener implements View.OnClickListener {
	final NumberDialog owner;
	final EditText text;


	NumberConfirmListener(NumberDialog owner, EditText text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			// Empty input is reported as "1".
			if (text.getText().toString().equals("")) {
				owner.listener.onComplete("1");
			} else {
				owner.listener.onComplete(text.getText().toString());
			}

		}

	}
}
