/*
 * Binds the views of an image preview screen into the fields of an ImgPreviewActivity and wires
 * three click listeners, on iv_back, iv_down and the root layout, each built from this binding and
 * the activity. The constructor fills the fields and also keeps the three clickable views in its
 * own fields, so that unbind can later detach their listeners. unbind may run only once; it nulls
 * the activity's view fields, then removes the listeners.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.melrivo.app.customview.photoview.ImgViewPager;

public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  /**
   * These three views are held only so that unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewDown;

  private View viewRoot;

  @UiThread
  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // Ids are searched in the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewActivity_ViewBinding(final ImgPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ImgViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new ImagePreviewBackViewClick(this,target));
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewDown = view;
    view.setOnClickListener(new ImagePreviewDownViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new ImagePreviewRootViewClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivBack = null;
    target.index = null;
    target.count = null;
    target.ivDown = null;
    target.root = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
