/*
 * Looks up each view of ConfirmOrderActivity by id, stores it in the matching field, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. Both constructors are marked to run on the UI thread. findRequiredViewAsType fails
 * when an id is missing or has another view type, and the description string names the field in
 * that error.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

/**
 * Holds the activity only from construction until unbind; a null target means the bindings have
 * been released.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the window root, so every id in the content layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field it fills. rl_content goes to relativeLayout,
    // which the activity passes as the container for error pages.
    target.settlementRecycle = Utils.findRequiredViewAsType(source, R.id.settlement_recycle, "field 'settlementRecycle'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tv_receiveName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_receiveName'", TextView.class);
    target.settlementValuePhone = Utils.findRequiredViewAsType(source, R.id.settlement_value_phone, "field 'settlementValuePhone'", TextView.class);
    target.settlementValueAddress = Utils.findRequiredViewAsType(source, R.id.settlement_value_address, "field 'settlementValueAddress'", TextView.class);
    target.haveAddress = Utils.findRequiredViewAsType(source, R.id.have_address, "field 'haveAddress'", RelativeLayout.class);
    target.noAddressinfo = Utils.findRequiredViewAsType(source, R.id.no_addressinfo, "field 'noAddressinfo'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rbNotUse = Utils.findRequiredViewAsType(source, R.id.rb_not_use, "field 'rbNotUse'", RadioButton.class);
    target.rbUse = Utils.findRequiredViewAsType(source, R.id.rb_use, "field 'rbUse'", RadioButton.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'tvTotalPrice'", TextView.class);
    target.tvNumGoods = Utils.findRequiredViewAsType(source, R.id.num_goods_tv, "field 'tvNumGoods'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.total_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.eTsettlement_remarks = Utils.findRequiredViewAsType(source, R.id.settlement_remarks, "field 'eTsettlement_remarks'", EditText.class);
  }

  /**
   * Works only once: a second call finds target null and throws. target is cleared first, then
   * every view field, so the activity no longer holds references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlementRecycle = null;
    target.relativeLayout = null;
    target.tv_receiveName = null;
    target.settlementValuePhone = null;
    target.settlementValueAddress = null;
    target.haveAddress = null;
    target.noAddressinfo = null;
    target.tvIntegral = null;
    target.rbNotUse = null;
    target.rbUse = null;
    target.tvInvoice = null;
    target.tvFreight = null;
    target.tvTotalPrice = null;
    target.tvNumGoods = null;
    target.tvRealPrice = null;
    target.tvSubmitOrder = null;
    target.eTsettlement_remarks = null;
  }
}
