/*
 * Connects PayActivity to its layout. The constructor finds the amount TextView and the Alipay and
 * WeChat buttons in the source view, keeps both buttons and gives each a click listener. unbind
 * clears the field and the listeners and may run only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View zfbPayView;
  private View wxPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no source given, it searches the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The message names the field.
    target.valueMoneyPay = Utils.findRequiredViewAsType(source, R.id.value_money_pay, "field 'valueMoneyPay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zfb_pay, "method 'onViewClicked'");
    zfbPayView = view;
    view.setOnClickListener(new PayAlipayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onViewClicked'");
    wxPayView = view;
    view.setOnClickListener(new PayWeChatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueMoneyPay = null;

    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
  }
}
