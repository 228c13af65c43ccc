/*
 * Binds each view field of OrderDetailActivity to the view with the matching id, and clears those
 * fields again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root view. Each id is looked up and cast to the field's
 * type. unbind drops the activity reference and sets every field to null, and a second call
 * throws.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is missing or the view has a
    // different type, so the layout must contain all twenty views.
    target.settlementValuePhone = Utils.findRequiredViewAsType(source, R.id.settlement_value_phone, "field 'settlementValuePhone'", TextView.class);
    target.settlementValueAddress = Utils.findRequiredViewAsType(source, R.id.settlement_value_address, "field 'settlementValueAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.addressImg = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'addressImg'", ImageView.class);
    target.haveAddress = Utils.findRequiredViewAsType(source, R.id.have_address, "field 'haveAddress'", RelativeLayout.class);
    target.settlementAddress = Utils.findRequiredViewAsType(source, R.id.settlement_address, "field 'settlementAddress'", LinearLayout.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.tv_invoice_header, "field 'tvInvoiceHeader'", TextView.class);
    target.tvInvoiceRemark = Utils.findRequiredViewAsType(source, R.id.tv_invoice_remark, "field 'tvInvoiceRemark'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'payMoney'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.payDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'payDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be cleared after
    // this.target is set to null.
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so after unbinding the activity holds none of these views.
    target.settlementValuePhone = null;
    target.settlementValueAddress = null;
    target.recyclerView = null;
    target.relativeLayout = null;
    target.tvAddressName = null;
    target.addressImg = null;
    target.haveAddress = null;
    target.settlementAddress = null;
    target.tvGoodsTotal = null;
    target.tvFreight = null;
    target.tvPointsDeduction = null;
    target.tvInvoiceType = null;
    target.tvInvoiceHeader = null;
    target.tvInvoiceRemark = null;
    target.tvOrderNumber = null;
    target.tvCommitTime = null;
    target.tvNote = null;
    target.payMoney = null;
    target.llInvoice = null;
    target.payDes = null;
  }
}
