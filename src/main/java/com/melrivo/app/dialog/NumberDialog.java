/*
 * Builds a quantity picker dialog with minus, plus, a text field, cancel and confirm, seeded with
 * a starting number and a purchase limit from its arguments. The helper listeners share its
 * package-private limit and listener fields. The plus and minus listeners step the value,
 * NumberTextWatcher clamps typed values, and the confirm and cancel listeners hand the result to
 * NumberCallback.
 */
package com.melrivo.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivo.app.R;

public class NumberDialog extends DialogFragment {

	public static final String NUMBER_KEY = "number";
	public static final String LIMIT_KEY = "limit";

	private String number;

	/**
	 * Stays 0 until onCreateDialog reads the argument; with a limit of 0, every increase is
	 * refused with a toast.
	 */
	int limit = 0;

	NumberCallback listener;


	public static NumberDialog newInstance(String number, int limit) {
		NumberDialog dialog = new NumberDialog();
		Bundle bundle = new Bundle();
		bundle.putString(NUMBER_KEY, number);
		bundle.putInt(LIMIT_KEY, limit);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		number = getArguments().getString(NUMBER_KEY);
		limit = getArguments().getInt(LIMIT_KEY,0);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_shopnum, null);
		final EditText text = (EditText) view.findViewById(R.id.item_tv_num);
		Button button = (Button) view.findViewById(R.id.item_btn_add);
		final Button button2 = (Button) view.findViewById(R.id.item_btn_reduce);
		TextView dialog_cannel = (TextView) view.findViewById(R.id.dialog_cannel);
		TextView dialog_confim = (TextView) view.findViewById(R.id.dialog_confim);
		// number must not be null. The minus button starts disabled for "0" or "1" because the
		// value cannot go lower.
		if (!number.equals("1") && !number.equals("0")){
			button2.setEnabled(true);
		}else {
			button2.setEnabled(false);
		}
		// Set before the text watcher is added below, so the starting value is not clamped against
		// the limit.
		text.setText(number);
		text.setSelection(text.getText().length());


		dialog_cannel.setOnClickListener(new NumberCancelListener(this));
		dialog_confim.setOnClickListener(new NumberConfirmListener(this,text));
		button.setOnClickListener(new AddClickListener(this,text,button2));
		button2.setOnClickListener(new ReduceClickListener(this, text, button2));

		text.addTextChangedListener(new NumberTextWatcher(this,button2));


		builder.setView(view);
		return builder.create();
	}


	public void setItemListener(NumberCallback listener) {
		this.listener = listener;
	}

	public interface NumberCallback {
		void onComplete(String number);

		void onCancer();
	}
}
