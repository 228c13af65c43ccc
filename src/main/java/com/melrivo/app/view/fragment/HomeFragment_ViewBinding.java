/*
 * Looks up seven views of a HomeFragment in its inflated layout and stores them in the fragment's
 * package-visible fields, then clears those fields again in unbind. The constructor needs the
 * already inflated source view. Each binding object can be unbound only once: the first unbind
 * nulls target, and a second call throws IllegalStateException.
 */
package com.melrivo.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only in the constructor and nulled by unbind, so a null value marks a binding that has
   * already been cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view has another type. Removing one of these ids from the layout therefore
    // fails at bind time.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rightRelativeLayout = Utils.findRequiredViewAsType(source, R.id.homepage_right_goto, "field 'rightRelativeLayout'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvSearch'", TextView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.homepage_yy_num, "field 'tvRedNumber'", TextView.class);
    target.imImg = Utils.findRequiredViewAsType(source, R.id.homepage_im, "field 'imImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.relativeLayout = null;
    target.recyclerView = null;
    target.rightRelativeLayout = null;
    target.tvSearch = null;
    target.tvRedNumber = null;
    target.imImg = null;
  }
}
