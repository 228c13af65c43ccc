/*
 * Connects ShopCarActivity's twelve view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view, while the
 * two-argument form accepts any root, as long as every listed id sits under it. unbind can run
 * only once per binding. After it, the fields are null and the activity must not touch them.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // The decor view is the top of the window, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    // Kept so that unbind can reach the fields and clear them.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the given class.
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recyclerView, "field 'shopRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.actionBarRightText = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'actionBarRightText'", TextView.class);
    target.checkoutBtn = Utils.findRequiredViewAsType(source, R.id.checkout_btn, "field 'checkoutBtn'", Button.class);
    target.delShopBtn = Utils.findRequiredViewAsType(source, R.id.del_shop_btn, "field 'delShopBtn'", Button.class);
    target.valueTvPrice = Utils.findRequiredViewAsType(source, R.id.value_tv_price, "field 'valueTvPrice'", TextView.class);
    target.priceCl = Utils.findRequiredViewAsType(source, R.id.price_cl, "field 'priceCl'", ConstraintLayout.class);
    target.llRightBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llRightBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so only the views still
    // held elsewhere remain reachable.
    target.shopRecyclerView = null;
    target.smartRefreshLayout = null;
    target.relativeLayout = null;
    target.cbSelect = null;
    target.tvPrice = null;
    target.txtPrice = null;
    target.actionBarRightText = null;
    target.checkoutBtn = null;
    target.delShopBtn = null;
    target.valueTvPrice = null;
    target.priceCl = null;
    target.llRightBack = null;
  }
}
