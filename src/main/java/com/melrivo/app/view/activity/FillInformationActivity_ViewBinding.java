/*
 * Binds FillInformationActivity's @BindView fields to views and clears them again. The constructor
 * looks up every view by id under a given root and assigns it straight into the activity's
 * package-private fields, which is why it sits in the same package. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melrivo.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FillInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind uses it to detect a second call.
     */
    private FillInformationActivity activity;

    @UiThread
    public FillInformationActivity_ViewBinding(FillInformationActivity activity) {
        // Without an explicit root, views are searched in the activity window's decor view, so the
        // layout must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FillInformationActivity_ViewBinding(FillInformationActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required. A missing id or a view of another class stops binding with an
        // exception, and the quoted field text names the culprit.
        activity.llAddressSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'llAddressSelect'", LinearLayout.class);
        activity.llWorkSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWorkSelect'", LinearLayout.class);
        activity.llPostion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_postion, "field 'llPostion'", LinearLayout.class);
        activity.btnTimeCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_time_count, "field 'btnTimeCount'", TextView.class);
        activity.rImgFaceFillInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rImg_face_fill_info, "field 'rImgFaceFillInfo'", RoundedImageView.class);
        activity.edNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
        activity.rgBindMethod = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_bind_method, "field 'rgBindMethod'", RadioGroup.class);
        activity.tvInformationBindMethod = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_information_bind_method, "field 'tvInformationBindMethod'", TextView.class);
        activity.btnSave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_save_info, "field 'btnSave'", Button.class);
        activity.edtInfoNick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_info_nick, "field 'edtInfoNick'", EditText.class);
        activity.rdgGender = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rdg_grender, "field 'rdgGender'", RadioGroup.class);
        activity.tvEducation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        activity.tvWork = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        activity.tvArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        activity.edtInfoCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_info_code, "field 'edtInfoCode'", EditText.class);
        activity.cdvBind = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cdv_bind, "field 'cdvBind'", CardView.class);
        activity.cdvRegister = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cdv_register, "field 'cdvRegister'", CardView.class);
        activity.edtUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        activity.edtFirstPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_first_pwd, "field 'edtFirstPwd'", EditText.class);
        activity.edtSecondePwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_seconde_pwd, "field 'edtSecondePwd'", EditText.class);
        activity.cbAgree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        activity.rbMan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        activity.rbWomen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
        activity.rbEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rdb_email, "field 'rbEmail'", RadioButton.class);
        activity.rbPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rdb_phone, "field 'rbPhone'", RadioButton.class);
        activity.tvRegisterService = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_register_service, "field 'tvRegisterService'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillInformationActivity target = this.activity;
        // The reference is taken and cleared before the fields, so a second unbind finds null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Every field set in the constructor is nulled here; activity code touching a view
        // afterwards gets null.
        target.llAddressSelect = null;
        target.llWorkSelect = null;
        target.llPostion = null;
        target.btnTimeCount = null;
        target.rImgFaceFillInfo = null;
        target.edNumber = null;
        target.rgBindMethod = null;
        target.tvInformationBindMethod = null;
        target.btnSave = null;
        target.edtInfoNick = null;
        target.rdgGender = null;
        target.tvEducation = null;
        target.tvWork = null;
        target.tvArea = null;
        target.edtInfoCode = null;
        target.cdvBind = null;
        target.cdvRegister = null;
        target.edtUserName = null;
        target.edtFirstPwd = null;
        target.edtSecondePwd = null;
        target.cbAgree = null;
        target.rbMan = null;
        target.rbWomen = null;
        target.rbEmail = null;
        target.rbPhone = null;
        target.tvRegisterService = null;
    }
}
