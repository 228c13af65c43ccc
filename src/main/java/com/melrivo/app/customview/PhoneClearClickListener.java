/*
 * Empties the phone input of a PhoneEdit and hides its clear button at once.
 */
package com.melrivo.app.customview;

import android.view.View;

class PhoneClearClickListener implements View.OnClickListener {
    final PhoneEdit edit;

    PhoneClearClickListener(PhoneEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onClick(View v) {
        edit.mobileEdit.setText("");
        edit.cleanPhoneButton.setVisibility(View.GONE);
    }
}
