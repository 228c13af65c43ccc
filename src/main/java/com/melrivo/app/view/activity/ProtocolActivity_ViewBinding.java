/*
 * Butter Knife binding that fills ProtocolActivity's four @BindView fields from its view tree and
 * clears them again on unbind. Each lookup throws an exception naming the field if the id is
 * absent or the view has the wrong type.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'linearLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_agree_read, "field 'checkBox'", CheckBox.class);
    target.buttonEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'buttonEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linearLayout = null;
    target.checkBox = null;
    target.buttonEnter = null;
  }
}
