/*
 * Connects the cart's quantity dialog to the presenter. Confirming sends the new quantity for one
 * cart item, together with the number, subtotal and total views and the goods list captured at
 * construction. Either button closes the dialog.
 */
package com.melrivo.app.view.activity;

import android.widget.TextView;

import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.NumberDialog;

import java.util.List;

class ShopCarNumberListener implements NumberDialog.NumberCallback {
    final ShopCarActivity activity;
    final NumberDialog dialog;
    final ShopCarProductBean.CartListDetailRespons cartItem;
    final TextView numberView;
    final TextView subtotalView;
    final TextView totalView;
    final List goodsList;

    ShopCarNumberListener(ShopCarActivity activity, NumberDialog dialog, ShopCarProductBean.CartListDetailRespons cartItem, TextView numberView, TextView subtotalView, TextView totalView, List goodsList) {
        this.activity = activity;
        this.dialog = dialog;
        this.cartItem = cartItem;
        this.numberView = numberView;
        this.subtotalView = subtotalView;
        this.totalView = totalView;
        this.goodsList = goodsList;
    }

    @Override
    public void onCancer() {
        // Cancel only closes the dialog, and no quantity change is sent.
        this.dialog.dismiss();
    }

    @Override
    public void onComplete(String str) {
        // The quantity is passed on as the dialog's raw string, together with the current user id
        // and this item's cart id.
        this.activity.presenter.changeGoodsNum(UserManager.getUserId(), this.cartItem.getCart_id(), this.cartItem, this.numberView, this.subtotalView, this.totalView, str, this.goodsList);
        this.dialog.dismiss();
    }
}
