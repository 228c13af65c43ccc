/*
 * Connects ShopFragment's ten annotated view fields to views found in an inflated layout, and
 * clears them again on unbind. The constructor resolves each view by id and casts it to the
 * field's type, so ShopFragment can use the header, banner, tab strip and pager fields directly in
 * initViews. unbind nulls every field so the fragment no longer references the views after they
 * are released.
 */
package com.melrivo.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout or
    // the view has another type, so a layout change surfaces here at binding time.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    target.homepageYyIcon = Utils.findRequiredViewAsType(source, R.id.homepage_yy_icon, "field 'homepageYyIcon'", ImageView.class);
    target.homepageRightGoto = Utils.findRequiredViewAsType(source, R.id.homepage_right_goto, "field 'homepageRightGoto'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
    // The pager and indicator fields feed showChannel, and the banner field feeds setupBanner.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'banner'", Banner.class);
    target.llHeadRight = Utils.findRequiredViewAsType(source, R.id.ll_head_right, "field 'llHeadRight'", LinearLayout.class);
    target.llHeadleft = Utils.findRequiredViewAsType(source, R.id.ll_head_left, "field 'llHeadleft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields after the target check, so the fragment's views cannot be used between
    // unbind and the next binding.
    target.titleLeft = null;
    target.tvHomeSearch = null;
    target.homepageYyIcon = null;
    target.homepageRightGoto = null;
    target.relativeLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.banner = null;
    target.llHeadRight = null;
    target.llHeadleft = null;
  }
}
