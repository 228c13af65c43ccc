/*
 * Binds the views that the fragment's layout must contain onto the fields of a MyFragment and
 * clears them again. The constructor looks up each view by id under the given root view and
 * assigns it, and unbind nulls the same fields. unbind may run only once per binding.
 */
package com.melrivo.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a second unbind call detects this.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the id is absent or the view has another type,
    // and the quoted field name shows up in that error.
    target.cvSuggestions = Utils.findRequiredViewAsType(source, R.id.cv_suggestions, "field 'cvSuggestions'", CardView.class);
    target.cvMyCollect = Utils.findRequiredViewAsType(source, R.id.cv_my_collect, "field 'cvMyCollect'", CardView.class);
    target.cvMyProject = Utils.findRequiredViewAsType(source, R.id.cv_my_project, "field 'cvMyProject'", CardView.class);
    target.cvMyRequestion = Utils.findRequiredViewAsType(source, R.id.cv_my_requestion, "field 'cvMyRequestion'", CardView.class);
    target.cvMyOrder = Utils.findRequiredViewAsType(source, R.id.cv_my_order, "field 'cvMyOrder'", CardView.class);
    target.homepageRightGoto = Utils.findRequiredViewAsType(source, R.id.homepage_right_goto, "field 'homepageRightGoto'", RelativeLayout.class);
    target.rImgFace = Utils.findRequiredViewAsType(source, R.id.rImg_face, "field 'rImgFace'", RoundedImageView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.homepageYyIcon = Utils.findRequiredViewAsType(source, R.id.homepage_yy_icon, "field 'homepageYyIcon'", ImageView.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    // The field name and the id differ here (cVguide against cv_user_guide), so a rename has to
    // keep both sides in step.
    target.cVguide = Utils.findRequiredViewAsType(source, R.id.cv_user_guide, "field 'cVguide'", CardView.class);
    target.cvMyAboutOur = Utils.findRequiredViewAsType(source, R.id.cv_my_about_our, "field 'cvMyAboutOur'", CardView.class);
    // The field lualificationAudit is bound from cv_my_lualification_audit.
    target.lualificationAudit = Utils.findRequiredViewAsType(source, R.id.cv_my_lualification_audit, "field 'lualificationAudit'", CardView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
  }

  /**
   * Nulls every field that the constructor bound, so the fragment stops holding those views once
   * its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call throws IllegalStateException
    // instead of silently nulling the fields again.
    this.target = null;

    target.cvSuggestions = null;
    target.cvMyCollect = null;
    target.cvMyProject = null;
    target.cvMyRequestion = null;
    target.cvMyOrder = null;
    target.homepageRightGoto = null;
    target.rImgFace = null;
    target.titleLeft = null;
    target.homepageYyIcon = null;
    target.tvHomeSearch = null;
    target.cVguide = null;
    target.cvMyAboutOur = null;
    target.lualificationAudit = null;
    target.tvNickName = null;
  }
}
