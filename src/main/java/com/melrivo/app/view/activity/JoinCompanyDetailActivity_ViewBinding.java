/*
 * Binds the detail activity's view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup uses Butter Knife's required-view helper, which throws an
 * exception naming the field when the id is absent or the view has another type. unbind nulls the
 * target and every bound field, so a binding can be cleared only once.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class JoinCompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are gone.
   */
  private JoinCompanyDetailActivity target;

  @UiThread
  public JoinCompanyDetailActivity_ViewBinding(JoinCompanyDetailActivity target) {
    // The decor view holds the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyDetailActivity_ViewBinding(JoinCompanyDetailActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    target.tvJoinDetailPostion = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_position, "field 'tvJoinDetailPostion'", TextView.class);
    target.tvJoinDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_time, "field 'tvJoinDetailTime'", TextView.class);
    target.tvJoinDetailRequire = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_require, "field 'tvJoinDetailRequire'", TextView.class);
    target.tvJoinDetailSalary = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_salary, "field 'tvJoinDetailSalary'", TextView.class);
    target.llPostionInfo = Utils.findRequiredViewAsType(source, R.id.ll_postion_info, "field 'llPostionInfo'", LinearLayout.class);
    target.llJointaxi = Utils.findRequiredViewAsType(source, R.id.ll_join_taxi, "field 'llJointaxi'", LinearLayout.class);
    target.tvMetro = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_metro, "field 'tvMetro'", TextView.class);
    target.tvTransit = Utils.findRequiredViewAsType(source, R.id.tv_join_detail_transit, "field 'tvTransit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_postion_light, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinCompanyDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity no longer holds references to its views.
    target.frameLayout = null;
    target.relativeLayout = null;
    target.tvJoinDetailPostion = null;
    target.tvJoinDetailTime = null;
    target.tvJoinDetailRequire = null;
    target.tvJoinDetailSalary = null;
    target.llPostionInfo = null;
    target.llJointaxi = null;
    target.tvMetro = null;
    target.tvTransit = null;
    target.recyclerView = null;
  }
}
