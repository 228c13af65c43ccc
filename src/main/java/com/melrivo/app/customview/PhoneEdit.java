/*
 * Builds its children in code: a phone-type EditText that takes the spare width, then a clear icon
 * hidden at first. PhoneTextWatcher and PhoneClearClickListener are handed this view and reach its
 * package-private fields; loginStateListener stays null until setLoginStateListener is called.
 */
package com.melrivo.app.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Phone number field with a clear button. The button shows while there is text, and the listener
 * hears whether exactly 11 digits have been entered.
 */
public class PhoneEdit extends LinearLayout {
    final EditText mobileEdit;
    final View cleanPhoneButton;
    LoginStateListener loginStateListener;

    public interface LoginStateListener {
        void isClick(boolean clickable);
    }

    public PhoneEdit(Context context) {
        this(context, null);
    }

    public PhoneEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mobileEdit = new EditText(context);
        mobileEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // LengthFilter rejects typing past 11 characters and cuts pasted text down to fit.
        mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mobileEdit.setBackground(null);
        // Width 0 with weight 1 makes the field take all the width the icon leaves.
        addView(mobileEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ImageView clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // GONE rather than INVISIBLE, so while hidden the icon takes no room and the field spans
        // the full width.
        clear.setVisibility(View.GONE);
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cleanPhoneButton = clear;

        // Listeners are attached last, after both final fields are assigned, since each is handed
        // this and may touch either view.
        mobileEdit.addTextChangedListener(new PhoneTextWatcher(this));
        cleanPhoneButton.setOnClickListener(new PhoneClearClickListener(this));
    }

    public void setLoginStateListener(LoginStateListener loginStateListener) {
        this.loginStateListener = loginStateListener;
    }
}
