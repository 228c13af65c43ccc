/*
 * Contract for loading indicators, toasts by resource id or text, and a Context.
 */
package com.melrivo.app.base;

import android.content.Context;

public interface BaseView {

    void showLoading(int tipId);

    void showLoading(String tip);

    void hideLoading();

    void showToast(int toastId);

    void showToast(String toast);

    Context getMContext();

}
