/*
 * Starts a search from the keyboard's enter key on the search screen: it hides the soft keyboard,
 * then either shows a hint toast for an empty box or runs the search.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melrivo.app.R;

class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is KEYCODE_ENTER and 0 is ACTION_DOWN, so each press triggers once instead of on both
        // key down and key up.
        if (i == 66 && keyEvent.getAction() == 0) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
            if (TextUtils.isEmpty(this.activity.etSearch.getText().toString())) {
                this.activity.baseShowToast(this.activity.getResources().getString(R.string.search_hint));
            } else {
                this.activity.resetSearchBefore();
                this.activity.performSearch();
            }
        }
        // Returning false lets the key still reach the view's default handling.
        return false;
    }
}
