/*
 * Second step of password recovery: reads the code and phone number that step one placed in the
 * intent, and on the finish button sends both new-password entries with them to the presenter's
 * setPwd. The countdown, code and next-button callbacks of the shared view contract are no-ops,
 * since this screen has none of those controls.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.contract.ResetPwdContract;
import com.melrivo.app.presenter.ForgetPwdPresenter;

/**
 * 找回密码页面
 */
public class ForgetPwdStepTwoActivity extends BaseMvpActivity<ResetPwdContract.View2, ForgetPwdPresenter>
        implements ResetPwdContract.View2, View.OnClickListener {

    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_new_pwd_again)
    EditText edtNewPwdAgain;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private String verificationCode;
    private String phoneNumber;

    @Override
    protected void initViews() {
        // getExtras gives null for an intent with no extras, so starting this screen without the
        // "code" and "number" keys fails here.
        verificationCode = getIntent().getExtras().getString("code");
        phoneNumber = getIntent().getExtras().getString("number");

        setLeftBackView();

        btnFinish.setOnClickListener(this);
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
            case R.id.btn_finish:
                // Both entries are only trimmed; nothing here checks that they match or are
                // non-empty before the call.
                presenter.setPwd(edtNewPwd.getText().toString().trim(), edtNewPwdAgain.getText().toString().trim(), verificationCode, phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void resetDownTimer() {

    }

    @Override
    public void setButtonTimeCountEnalbe(boolean enable) {

    }

    @Override
    public void setCode(String code, String phone) {

    }

    @Override
    public void setDownTimer(Long time) {

    }

    @Override
    public void setNextButtonEnable(boolean enable) {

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
        return R.layout.activity_forget_step_two;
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
        // Goes through the String overload above, which ends in the same baseShowLoading call.
        showLoading(getString(strID));
    }

    @Override
    public void showToast(int strID) {
        baseShowToast(getString(strID));
    }
}
