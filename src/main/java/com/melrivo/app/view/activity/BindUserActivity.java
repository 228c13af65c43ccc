/*
 * Links a third-party login to an email or phone account. The launching intent supplies third_id,
 * login_type and headimgurl. The radio group picks email (bindType 2, the default) or phone
 * (bindType 1) and resets the number field. The code button asks the presenter for a code, which
 * arrives through setCode, and the countdown is shown through setDownTimer,
 * setButtonTimeCountEnalbe and resetDownTimer. The bind button checks the typed code against the
 * stored one before calling bindUser, and the outcome arrives through startMainActivity or
 * startFillInfoActivity.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.CloseActivityEventBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.BindUserContract;
import com.melrivo.app.presenter.AccountPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定用户
 */
public class BindUserActivity extends BaseMvpActivity<BindUserContract.View2, AccountPresenter>
		implements BindUserContract.View2, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	@BindView(R.id.rg_bind_method)
	RadioGroup bindRadGroup;
	@BindView(R.id.tv_information_bind_method)
	TextView tvInformationBindMethod;
	@BindView(R.id.ed_number)
	EditText edNumber;
	@BindView(R.id.btn_time_count)
	TextView btnTimeCount;
	@BindView(R.id.edt_info_code)
	EditText edtInfoCode;
	@BindView(R.id.btn_bind)
	Button btnBind;
	/**
	 * The last code delivered by setCode. It stays null until then, and equals(null) is false, so
	 * binding is refused until a code arrives.
	 */
	private String code ;
	private String thirdId;
	private String loginType;
	private String headImgUrl;
	/**
	 * 2 means email and 1 means phone. It also picks the last bindUser argument: 24 for email, 23
	 * for phone.
	 */
	private int bindType = 2;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bind_user;
	}

	@Override
	public Context getMContext() {
		return this;
	}

	@Override
	public AccountPresenter initPresenter() {
		return new AccountPresenter();
	}

	private void initListeners() {
		bindRadGroup.setOnCheckedChangeListener(this);
		btnTimeCount.setOnClickListener(this);
		btnBind.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		setLeftBackView();
		setCenterTitleName(getString(R.string.bind_user));
		initListeners();
		// Assumes the intent has extras; starting this screen without any throws
		// NullPointerException here.
		thirdId = getIntent().getExtras().getString("third_id");
		loginType = getIntent().getExtras().getString("login_type");
		headImgUrl = getIntent().getExtras().getString("headimgurl");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getCheckedRadioButtonId()) {
			case R.id.rdb_email://邮箱绑定
				tvInformationBindMethod.setText(getString(R.string.email_long));
				// Switching method clears the number so that text typed for one method is not sent
				// as the other.
				edNumber.setText("");
				edNumber.setHint(getString(R.string.email_hint));
				edNumber.setInputType(InputType.TYPE_CLASS_TEXT);
				bindType = 2;
				break;

			case R.id.rdb_phone://手机绑定
				tvInformationBindMethod.setText(getString(R.string.phone_number));
				edNumber.setText("");
				edNumber.setHint(getString(R.string.user_phone_hint));
				edNumber.setInputType(InputType.TYPE_CLASS_PHONE);
				bindType = 1;
				break;
		}

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_time_count:
				// The trimmed number and bindType go to the presenter; the returned code only
				// counts once setCode stores it.
				presenter.getCode(edNumber.getText().toString().trim(), bindType, 3);
				break;

			case R.id.btn_bind:
				if (edtInfoCode.getText().toString().trim().equals(code)) {
					// A guest's stored role (3 client, 4 supplier) is sent as 1 or 2.
					int roleType = SPUtils.getInstance("taxi_sp").getInt("role_type", 1);
					// Stored roles 1 and 2 pass unchanged, and a missing role_type defaults to 1,
					// giving "1".
					presenter.bindUser(code,
							edNumber.getText().toString().trim(),
							thirdId, loginType, headImgUrl,
                            (roleType > 2 ? roleType - 2 : roleType) + "", bindType == 1 ? 23 : 24);
				} else showToast(R.string.code_error);
				break;
		}

	}

	@Override
	public void startMainActivity(UserInfoBean bean) {
		Intent intent = new Intent(this, MainActivity.class);
		// Role and user info are saved only when the response carries data; the main screen opens
		// either way.
		if (bean != null && bean.getData() != null) {
			SPUtils.getInstance("taxi_sp")
					.put("role_type", bean.getData().getUser_type());//当前角色类型
			UserManager.saveUserInfo(bean.getData());
		}
		startActivity(intent);
        // Notifies any EventBus subscriber of CloseActivityEventBean after the main screen has
        // been started.
        EventBus.getDefault().post(new CloseActivityEventBean());
		finish();
	}

	@Override
	public void resetDownTimer() {
		btnTimeCount.setText(getString(R.string.get_message_code));
		btnTimeCount.setEnabled(true);
	}

	@Override
	public void setCode(String content, String msg) {
		// Only the code itself is kept for the comparison in onClick; msg is not used.
		code = content;
	}

	@Override
	public void setDownTimer(Long millisUntilFinished) {

		// The value is shown exactly as passed, with no unit conversion here.
		btnTimeCount.setText(getString(R.string.get_again) + "(" + millisUntilFinished + ")");
	}

	@Override
	public void setButtonTimeCountEnalbe(boolean enable) {

		btnTimeCount.setEnabled(enable);
	}

	@Override
	public void hideLoading() {
		baseHideLoading();
	}

	@Override
	public void showLoading(String msg) {
		baseShowLoading(msg);
	}

	@Override
	public void showToast(String msg) {
		baseShowToast(msg);
	}

	@Override
	public void startFillInfoActivity(int roleType) {
		Intent intent = new Intent(this, FillInformationActivity.class);
		intent.putExtra("startFrom",1);
		intent.putExtra("headimgurl", headImgUrl);
		// The role type travels under the key userId, next to startFrom 1 and the avatar URL.
		intent.putExtra("userId",roleType);
		startActivity(intent);
		finish();
	}

	@Override
	public void showLoading(int msgId) {
		baseShowLoading(getString(msgId));
	}

	@Override
	public void showToast(int msgId) {
		baseShowToast(getString(msgId));
	}




}
