/*
 * Watches the phone input of a PhoneEdit. The clear button is visible while there is any text and
 * hidden when the text is empty. After each change, the optional loginStateListener is told
 * whether the text is exactly 11 characters long.
 */
package com.melrivo.app.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final PhoneEdit edit;

    PhoneTextWatcher(PhoneEdit edit) {
        this.edit = edit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            edit.cleanPhoneButton.setVisibility(View.VISIBLE);
        } else {
            edit.cleanPhoneButton.setVisibility(View.GONE);

        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The length is checked exactly, so 10 or 12 characters both report false; the characters
        // themselves are not checked.
        if (s.toString().length() == 11) { //输入满11位时可点击

            if (edit.loginStateListener != null){
                edit.loginStateListener.isClick(true);
            }
        }else {
            if (edit.loginStateListener != null){
                edit.loginStateListener.isClick(false);
            }
        }
    }
}
