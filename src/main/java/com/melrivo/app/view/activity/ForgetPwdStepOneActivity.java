/*
 * First step of password recovery: the user asks for a message code for a phone number, then types
 * the code back. setCode, part of the view contract, stores the code and phone that onClick later
 * checks against. The countdown callbacks drive the request button's label and enabled state. When
 * the typed code matches, the stored code and number go to ForgetPwdStepTwoActivity as extras and
 * this screen finishes.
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
import com.melrivo.app.contract.ResetPwdContract;
import com.melrivo.app.presenter.ForgetPwdPresenter;

/**
 * 忘记密码 输入手机号
 */
public class ForgetPwdStepOneActivity extends BaseMvpActivity<ResetPwdContract.View2, ForgetPwdPresenter>
        implements ResetPwdContract.View2, View.OnClickListener {

    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.edt_user_message_code)
    EditText edtUserCode;
    @BindView(R.id.btn_next_step)
    Button btnNext;
    @BindView(R.id.btn_time_count)
    TextView btnTimeCount;

    /**
     * Null until setCode runs; equals(null) is false, so pressing next before any code has arrived
     * shows the code error toast.
     */
    private String verificationCode;
    private String phoneNumber;

    @Override
    protected void initViews() {
        setLeftBackView();

        btnNext.setOnClickListener(this);
        btnTimeCount.setOnClickListener(this);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // The check is local against the code handed to setCode; the phone field's current
                // text is not read here, and the number passed on is the one stored with the code.
                if (edtUserCode.getText().toString().trim().equals(verificationCode)) {
                    Intent intent = new Intent(ForgetPwdStepOneActivity.this, ForgetPwdStepTwoActivity.class);
                    // The keys "code" and "number" must match the ones ForgetPwdStepTwoActivity
                    // reads in initViews.
                    intent.putExtra("code", verificationCode.trim());
                    intent.putExtra("number", phoneNumber);
                    startActivity(intent);
                    closeActivity();

                } else {
                    showToast(R.string.code_error);
                }
                break;
            case R.id.btn_time_count:
                // Requests a code for the trimmed phone text; nothing is validated here, so an
                // empty field is sent as an empty string.
                presenter.getCode(edtUserPhone.getText().toString().trim(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void resetDownTimer() {
        // Puts back the request label and re-enables the button, ending the countdown text written
        // by setDownTimer.
        btnTimeCount.setText(getString(R.string.get_message_code));
        btnTimeCount.setEnabled(true);
    }

    @Override
    public void setButtonTimeCountEnalbe(boolean enable) {
        btnTimeCount.setEnabled(enable);
    }

    @Override
    public void setCode(String code, String phone) {
        verificationCode = code;
        phoneNumber = phone;
    }

    @Override
    public void setDownTimer(Long time) {
        // Example: time 59 shows the get-again string followed by "(59)".
        btnTimeCount.setText(getString(R.string.get_again) + "(" + time + ")");
    }

    @Override
    public void setNextButtonEnable(boolean enable) {
        btnNext.setEnabled(enable);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_step_one;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(int strID) {
        baseShowLoading(getString(strID));
    }

    @Override
    public void showToast(int strID) {
        baseShowToast(getString(strID));
    }
}
