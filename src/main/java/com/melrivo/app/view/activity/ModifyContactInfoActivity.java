/*
 * Edits either the email or the phone number, chosen by the "contact" extra read in initViews.
 * That choice sets the labels and hint, the code type sent to getCode, and the contactType sent to
 * updateContactInfo. The presenter drives the resend countdown through setDownTimer,
 * resetDownTimer and setButtonTimeCountEnalbe. It ends the screen through closeActivity, which
 * returns the contact type and the trimmed new value to the caller.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.BasicInfoContract;
import com.melrivo.app.presenter.PersonalInfoPresenter;

public class ModifyContactInfoActivity extends BaseMvpActivity<BasicInfoContract.View2, PersonalInfoPresenter> implements BasicInfoContract.View2, View.OnClickListener {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ed_number)
    EditText edNumber;           //输入的新手机或者邮箱
    @BindView(R.id.edt_info_code)  //输入的验证码
            EditText edCode;
    @BindView(R.id.btn_time_count)
    TextView btnTimeCount;
    @BindView(R.id.btn_save_contact_info)
    Button btnSave;
    @BindView(R.id.tv_information_bind_method)
    TextView tvBindMethod;
    @BindView(R.id.tv_modify_code)
    TextView tvCode;


    private String contactType;
    private String emailType = "email";
    private String phoneType = "phone";

    @Override
    protected void initViews() {
        setLeftBackView();
        // The extra must be present. A null value throws at equals, and any value other than
        // "email" or "phone" leaves the layout's default texts.
        contactType = getIntent().getStringExtra("contact");
        if (contactType.equals(emailType)) {
            setCenterTitleName(getString(R.string.modify_contact_email));
            tvBindMethod.setText(getString(R.string.email_long));
            edNumber.setHint(getString(R.string.email_hint));
            tvTip.setText(getString(R.string.modify_contact_email));
        } else if (contactType.equals(phoneType)) {
            setCenterTitleName(getString(R.string.modify_contact_phone));
            tvBindMethod.setText(getString(R.string.phone_number_4));
            edNumber.setHint(getString(R.string.user_phone_hint));
            tvTip.setText(getString(R.string.modify_contact_phone));
        }
        btnSave.setOnClickListener(this);
        btnTimeCount.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_contact;
    }

    @Override
    public PersonalInfoPresenter initPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    public void closeActivity() {
        //活动回传修改过的联系方式
        Intent intent = new Intent(ModifyContactInfoActivity.this, ModifyBaseInfoActivity.class);
        // Returns the same contact type it was started with, so the caller can choose the field to
        // update.
        intent.putExtra("contact", contactType);
        // The value is read again and trimmed here, matching what was sent to updateContactInfo.
        intent.putExtra("number", edNumber.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPhoto(String url) {

    }

    @Override
    public void showBasicInformation(BasicInformation basicInformation) {

    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void showToast(int msgId) {
        baseShowToast(getString(msgId));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }


    @Override
    public Context getMContext() {
        return this;
    }


    /**
     * 定时器启动
     */
    @Override
    public void setDownTimer(Long t) {
        // Shows the countdown after the "get again" label, for example "(59)" at t = 59.
        btnTimeCount.setText(getString(R.string.get_again) + "(" + t + ")");
    }

    /**
     * 定时器初始化
     */
    @Override
    public void resetDownTimer() {
        // Restores the label and enables the button again, so a code can be requested once more.
        btnTimeCount.setText(getString(R.string.get_message_code));
        btnTimeCount.setEnabled(true);
    }

    @Override
    public void setButtonTimeCountEnalbe(boolean isEnable) {
        btnTimeCount.setEnabled(isEnable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_contact_info:
                // The values are trimmed before sending, so surrounding spaces in the input never
                // reach the presenter.
                presenter.updateContactInfo(UserManager.getUserId(), edNumber.getText().toString().trim(), edCode.getText().toString().trim(), contactType);
                break;
            case R.id.btn_time_count:
                // Any contact type other than email is sent as the phone code 1.
                int type = contactType.equals(emailType) ? 2 : 1;     //邮箱永远是2，手机永远是1
                presenter.getCode(edNumber.getText().toString().trim(), type, 2);
                break;
        }
    }
}
