/*
 * Registration screen that collects an account name and two password entries and passes them, with
 * a role type from the starting intent, to RegisterPresenter. The register button is usable only
 * while the agreement box is ticked. The box can also be ticked when DialogActivity, opened from
 * the service-terms text, returns OK. The name is sent for checking whenever its field loses
 * focus. The presenter reports back through the View2 callbacks. startNextActivity opens
 * FillInformationActivity with the new user id and closes this screen.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.contract.RegisterContract;
import com.melrivo.app.presenter.RegisterPresenter;
import com.melrivo.app.utils.LogUtils;

/**
 * The View2 methods below are the callbacks through which the presenter drives loading, toasts and
 * navigation on this screen.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterContract.View2, RegisterPresenter>
  implements RegisterContract.View2, CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.edt_user_name)
    EditText edtUserName;//用户账号
    @BindView(R.id.edt_first_pwd)
    EditText edtFirstPwd;//第一次密码
    @BindView(R.id.edt_seconde_pwd)
    EditText edtSecondePwd;//第二次密码
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.action_bar_img_left)
    ImageView leftImageView;
    @BindView(R.id.action_bar_right_text)
    TextView rightTextView;
    @BindView(R.id.tv_rigster_service)
    TextView tvRigsterService;
    //用户类型
    private int roleType;
    /**
     * Request code for the terms dialog. onActivityResult matches it by the literal 103, so both
     * must change together.
     */
    private final int requestCode = 103;

    @Override
    protected void initViews() {
        setLeftBackView();
        cbAgree.setOnCheckedChangeListener(this);
        btnRegister.setOnClickListener(this);
        tvRigsterService.setOnClickListener(this);
        edtUserName.setOnFocusChangeListener(this);
        Intent intent = getIntent();
        // A missing role_type extra defaults to 1, and that value is sent with every register
        // call.
        roleType = intent.getIntExtra("role_type", 1);
        LogUtils.debug("GTAG", "roleType=" + roleType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public Context getMContext() {
        return RegisterActivity.this;
    }

    @Override
    public void showLoading(int stringResId) {
        // The resource-id overloads resolve the string and delegate to the String versions, so
        // both paths show the same UI.
        showLoading(getString(stringResId));
    }

    @Override
    public void showLoading(String message) {
        super.baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        super.baseHideLoading();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showToast(int stringResId) {
        baseShowToast(getString(stringResId));
    }

    @Override
    public void startNextActivity(String userId) {
        Intent intent = new Intent(this, FillInformationActivity.class);
        // The id arrives as a string and is stored as an int extra, so "42" becomes 42. A
        // non-numeric id such as "12a" makes Integer.valueOf throw NumberFormatException.
        intent.putExtra("userId",Integer.valueOf(userId));//userId
        intent.putExtra("startFrom",0);
        startActivity(intent);
        // finish keeps the registration screen off the back stack once the next step opens.
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_agree:
                // The enabled state mirrors the box, so unticking disables registration again.
                if (isChecked) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Both password texts are passed exactly as entered; this screen does not compare
                // them itself.
                presenter.register(roleType,edtUserName.getText().toString(), edtFirstPwd.getText().toString(), edtSecondePwd.getText().toString());
                break;
            case R.id.tv_rigster_service:
                // The dialog's result is handled in onActivityResult under requestCode 103.
                startActivityForResult(new Intent(this, DialogActivity.class), requestCode);
                break;
        }
    }

    //处理结果信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 103:
                if (resultCode == Activity.RESULT_OK){
                    // setChecked fires onCheckedChanged, which enables the register button. A
                    // cancelled dialog leaves the box as it was.
                    cbAgree.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //失去焦点时校验用户名
        if (!hasFocus){
            // The name is checked only when the field loses focus, so a name that is typed and
            // never left is not checked here.
            presenter.verificationUserName(edtUserName.getText().toString());
        }
    }
}
