/*
 * Click callback for a list item, passed the clicked View, its item and its position.
 */
package com.melrivo.app.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View v, T t, int position);
}
