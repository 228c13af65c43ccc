/*
 * Connects SearchActivity's nine view fields to the views in its layout and releases them again.
 * The one-argument constructor searches from the window's decor view. The two-argument one looks
 * up each id under the given view, and findRequiredViewAsType throws if a view is missing or has
 * another type, naming the quoted field in its message. unbind clears every field and refuses a
 * second call.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as released.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgSearchClear = Utils.findRequiredViewAsType(source, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_search, "field 'recyclerView'", RecyclerView.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_search_clear_all, "field 'tvClearAll'", TextView.class);
    target.llHistory_recode = Utils.findRequiredViewAsType(source, R.id.ll_history_recode, "field 'llHistory_recode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of them
    // fails with a NullPointerException.
    target.smartRefreshLayout = null;
    target.frameLayout = null;
    target.relativeLayout = null;
    target.etSearch = null;
    target.imgSearchClear = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.tvClearAll = null;
    target.llHistory_recode = null;
  }
}
