/*
 * Drives the login screen: the user signs in with user name and password, or with a phone number
 * or email address plus a code the presenter sends, or enters as a guest. LoginPresenter reports
 * back through the View2 callbacks, which open the next screen. The current mode lives in
 * loginType, and each of the two switch icons carries in its tag the mode it switches to, so
 * between them the three hold each mode once. The role read from the "taxi_sp" preferences is sent
 * with every login or registration, and the login button follows the agreement checkbox.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.CloseActivityEventBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.constants.LoginType;
import com.melrivo.app.contract.LoginContract;
import com.melrivo.app.presenter.LoginPresenter;
import com.melrivo.app.utils.LogUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登陆
public class LoginActivity extends BaseMvpActivity<LoginContract.View2, LoginPresenter> implements LoginContract.View2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Its checked state sets btnLogin's enabled state through onCheckedChanged; the privacy dialog
     * can also tick it through onActivityResult.
     */
    @BindView(R.id.checkbox_agree)
    CheckBox agreeCheckBox;

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_guest_login)
    Button guestBtnLogin;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_pwd)
    EditText edtUserPwd;
    @BindView(R.id.img_phone_login)
    ImageView imgPhoneLogin;
    @BindView(R.id.btn_time_count)
    TextView btnTimeCount;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.img_login_type)
    ImageView imgLoginType;
    @BindView(R.id.img_pwd_type)
    ImageView imgPwdType;
    @BindView(R.id.img_weixin_login)
    ImageView imgWeixinLogin;
    @BindView(R.id.img_email_login)
    ImageView imgEmailLogin;
    @BindView(R.id.action_bar_img_left)
    ImageView leftImageView;
    @BindView(R.id.action_bar_right_text)
    TextView rightTextView;
    @BindView(R.id.tv_login_title)
    TextView titleTextView;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    /**
     * Current login mode. It starts as user name and password and is replaced by the tag of
     * whichever switch icon is tapped; it picks the presenter call the login button makes and the
     * layout setUI shows.
     */
    private LoginType loginType = LoginType.USER_NAME;
    private String TAG = LoginActivity.class.getSimpleName();
    /**
     * Role from preferences, 1 by default. The guest button stores 3 and 4 for 1 and 2, and
     * register and login turn them back into 1 and 2 before sending.
     */
    private int roleType;
    /**
     * Request code for the privacy DialogActivity; onActivityResult reads it through this. because
     * its own parameter has the same name.
     */
    private final int requestCode = 102;

    @Override
    protected void initViews() {
        // Read once here, so a role this screen saves later is not seen until the activity is
        // created again.
        roleType = SPUtils.getInstance("taxi_sp").getInt("role_type", 1);
        LogUtils.debug("role" + roleType);//判断使用者身份 乘客/司机
        setLeftBackView();
        leftImageView.setImageResource(R.mipmap.delete);
        setRightText(getResources().getString(R.string.register), this);
        // Registered here and unregistered in onDestroy, so a CloseActivityEventBean posted
        // elsewhere closes this screen while it exists.
        EventBus.getDefault().register(this);
        rightTextView.setTextColor(this.getResources().getColor(R.color.item_text_red));
        agreeCheckBox.setOnCheckedChangeListener(this);
        btnLogin.setOnClickListener(this);
        guestBtnLogin.setOnClickListener(this);
        imgPhoneLogin.setOnClickListener(this);
        // Starting point of the mode rotation in onClick: with loginType USER_NAME, the phone icon
        // leads to PHONE and the email icon to EMAIL.
        imgPhoneLogin.setTag(LoginType.PHONE);
        btnTimeCount.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        imgWeixinLogin.setOnClickListener(this);
        imgEmailLogin.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        imgEmailLogin.setTag(LoginType.EMAIL);


    }

    /**
     * Delivered on the main thread whatever thread posted the event, so finish() runs on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEventMainThread(CloseActivityEventBean closeActivityEventBean) {
        finish();
    }


    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(String loadStr) {
        baseShowLoading(loadStr);
    }

    @Override
    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showToast(String outLogin) {
        baseShowToast(outLogin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the privacy dialog started with request code 102 ticks the
        // agreement box. Every other result, a cancelled dialog included, is passed to UMShareAPI,
        // which the Umeng social SDK uses to receive results of activities it started.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            agreeCheckBox.setChecked(true);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    //同意按钮的监听
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the agreement box is handled here. While it is unchecked, just the login button is
        // disabled; guest login, registration and the code button do not check it.
        if (compoundButton.getId() == R.id.checkbox_agree) {
            if (b) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    }

    @Override
    public void startFillInfoActivity(int userId) {
        // Passes the user id and startFrom 2 to FillInformationActivity. Unlike the other start
        // methods this one does not finish, so back returns to login.
        Intent intent = new Intent(LoginActivity.this, FillInformationActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("startFrom", 2);
        startActivity(intent);
    }

    @Override
    public void startMainActivity(UserInfoBean userInfoBean) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // The role the server returns replaces the stored one before MainActivity starts, so a
        // guest value 3 or 4 saved earlier is overwritten.
        SPUtils.getInstance("taxi_sp").put("role_type", userInfoBean.getData().getUser_type());
        startActivity(intent);
        finish();
    }

    @Override
    public void startOtherActivity(Intent intent) {
        // Opens whatever destination the presenter built, then finishes so back does not return to
        // login.
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Guest values 3 and 4 are mapped to 1 and 2 in the field itself before it is passed
            // on, so RegisterActivity is never handed a guest value.
            case R.id.ll_right_back://注册
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                if (roleType == 3) {
                    this.roleType = 1;
                } else if (roleType == 4) {
                    this.roleType = 2;
                }
                intent.putExtra("role_type", roleType);
                startActivity(intent);
                break;
            case R.id.btn_login://登陆
            {
                if (roleType == 3) {
                    this.roleType = 1;
                } else if (roleType == 4) {
                    this.roleType = 2;
                }
                // USER_NAME sends the two fields as name and password. PHONE and EMAIL send them
                // as address and code, with loginType passed along; neither field is trimmed.
                switch (loginType) {
                    case USER_NAME:
                        presenter.loginByPwd(edtUserName.getText().toString(), edtUserPwd.getText().toString(), roleType);
                        break;
                    case PHONE:
                    case EMAIL:
                        presenter.loginByCode(edtUserName.getText().toString(), edtUserPwd.getText().toString(), loginType, roleType);
                        break;
                    default:
                        break;
                }
                break;
            }

            case R.id.btn_guest_login://游客
                // The guest role is saved before MainActivity starts: role 1 (or a client's guest, 3)
                // is stored as 3 and every other value as 4. This screen then finishes.
                Intent intent1 = new Intent(this, MainActivity.class);
                if (roleType == 1 || roleType == 3) {
                    SPUtils.getInstance("taxi_sp").put("role_type", 3);
                } else {
                    SPUtils.getInstance("taxi_sp").put("role_type", 4);
                }
                startActivity(intent1);
                finish();
                break;

            // Switches to the mode in this icon's tag, then gives the icon the mode just left,
            // which is the one value that is neither its old tag nor the email icon's tag.
            // Example: from USER_NAME with tags PHONE and EMAIL, a tap sets loginType to PHONE and
            // this tag to USER_NAME, so the icons now offer USER_NAME and EMAIL.
            case R.id.img_phone_login://切换登陆方式
            {
                LoginType tag = (LoginType) imgEmailLogin.getTag();
                LoginType tag1 = (LoginType) imgPhoneLogin.getTag();
                loginType = tag1;
                // setUI runs before the tag is rewritten; it reads only loginType and clears both
                // fields.
                setUI();
                if (tag1 == LoginType.PHONE) {
                    //判断当前状态
                    if (tag == LoginType.EMAIL) {
                        imgPhoneLogin.setTag(LoginType.USER_NAME);
                        imgPhoneLogin.setImageResource(R.mipmap.landing_hand);
                    } else if (tag == LoginType.USER_NAME) {
                        imgPhoneLogin.setTag(LoginType.EMAIL);
                        imgPhoneLogin.setImageResource(R.mipmap.email_login);
                    }
                } else if (tag1 == LoginType.EMAIL) {
                    if (tag == LoginType.PHONE) {
                        imgPhoneLogin.setTag(LoginType.USER_NAME);
                        imgPhoneLogin.setImageResource(R.mipmap.landing_hand);
                    } else if (tag == LoginType.USER_NAME) {
                        imgPhoneLogin.setTag(LoginType.PHONE);
                        imgPhoneLogin.setImageResource(R.mipmap.icon_landing_phone);
                    }
                } else if (tag1 == LoginType.USER_NAME) {
                    if (tag == LoginType.EMAIL) {
                        imgPhoneLogin.setTag(LoginType.PHONE);
                        imgPhoneLogin.setImageResource(R.mipmap.icon_landing_phone);
                    } else if (tag == LoginType.PHONE) {
                        imgPhoneLogin.setTag(LoginType.EMAIL);
                        imgPhoneLogin.setImageResource(R.mipmap.email_login);
                    }
                }
                break;
            }

            // Mirror of the phone-icon case: loginType takes this icon's tag and the icon takes
            // the remaining mode. Example: from PHONE with tags USER_NAME (phone icon) and EMAIL,
            // a tap here sets loginType to EMAIL and this tag to PHONE.
            case R.id.img_email_login://切换登陆方式
            {
                LoginType tag = (LoginType) imgEmailLogin.getTag();
                LoginType tag1 = (LoginType) imgPhoneLogin.getTag();
                loginType = tag;
                setUI();
                if (tag1 == LoginType.PHONE) {
                    //判断当前状态
                    if (tag == LoginType.EMAIL) {
                        imgEmailLogin.setTag(LoginType.USER_NAME);
                        imgEmailLogin.setImageResource(R.mipmap.landing_hand);
                    } else if (tag == LoginType.USER_NAME) {
                        imgEmailLogin.setTag(LoginType.EMAIL);
                        imgEmailLogin.setImageResource(R.mipmap.email_login);
                    }
                } else if (tag1 == LoginType.EMAIL) {
                    if (tag == LoginType.PHONE) {
                        imgEmailLogin.setTag(LoginType.USER_NAME);
                        imgEmailLogin.setImageResource(R.mipmap.landing_hand);
                    } else if (tag == LoginType.USER_NAME) {
                        imgEmailLogin.setTag(LoginType.PHONE);
                        imgEmailLogin.setImageResource(R.mipmap.icon_landing_phone);
                    }
                } else if (tag1 == LoginType.USER_NAME) {
                    if (tag == LoginType.EMAIL) {
                        imgEmailLogin.setTag(LoginType.PHONE);
                        imgEmailLogin.setImageResource(R.mipmap.icon_landing_phone);
                    } else if (tag == LoginType.PHONE) {
                        imgEmailLogin.setTag(LoginType.EMAIL);
                        imgEmailLogin.setImageResource(R.mipmap.email_login);
                    }
                }
                break;
            }

            case R.id.btn_time_count://获取验证码
                // Platform 1 for a phone number and 2 otherwise. setUI hides this button in
                // user-name mode, so a tap with 2 comes only from email mode.
                int platform = 2;
                if (loginType == LoginType.PHONE) {
                    platform = 1;
                }
            {
                presenter.sendCode(edtUserName.getText().toString().trim(), platform, 1);
                break;
            }

            case R.id.img_weixin_login:
                presenter.loginByWEIXIN(this);
                break;
            case R.id.tv_forget_pwd://找回密码跳转界面
                startActivity(new Intent(LoginActivity.this, ForgetPwdStepOneActivity.class));
                break;
            case R.id.tv_privacy:
                // Started for a result with request code 102, so onActivityResult can tick the
                // agreement box when the dialog returns RESULT_OK.
                startActivityForResult(new Intent(this,DialogActivity.class),requestCode);
                break;
            default:
                break;
        }
    }


    @Override
    public void setDownTimer(Long time) {
        // The presenter passes the remaining count, shown after the get-again text in brackets,
        // e.g. a count of 42 shows as "(42)".
        btnTimeCount.setText(getString(R.string.get_again) + "(" + time + ")");
    }

    @Override
    public void resetDownTimer() {
        // Restores the request text and enables the button again. setDownTimer never changes the
        // enabled state, so the button is disabled only through setButtonTimeCountEnalbe.
        btnTimeCount.setText(getString(R.string.get_message_code));
        btnTimeCount.setEnabled(true);
    }

    @Override
    public void setButtonTimeCountEnalbe(boolean enable) {
        btnTimeCount.setEnabled(enable);
    }

    /**
     * 设置UI界面 帐号密码登陆  手机验证码登陆 邮箱验证码登陆
     */
    public void setUI() {
        // Both fields are cleared on every switch, so a password is not left in a field that now
        // takes a code, or the reverse.
        edtUserPwd.setText("");
        edtUserName.setText("");
        // No default branch is needed: loginType only holds one of these three values, from its
        // initial value or a switch icon's tag.
        switch (loginType) {
            case USER_NAME:
                btnTimeCount.setVisibility(View.GONE);
                // The password variation masks the text; the code modes use a plain number pad
                // instead.
                edtUserPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                edtUserPwd.setHint(R.string.user_pwd);
                edtUserName.setHint(getString(R.string.user_login));//帐号登陆
                titleTextView.setText(getString(R.string.user_name_login));
                imgLoginType.setImageResource(R.mipmap.user);
                break;
            case PHONE:
                // The code button is visible only in the two code modes.
                btnTimeCount.setVisibility(View.VISIBLE);
                edtUserPwd.setHint(R.string.message_code);
                edtUserPwd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                edtUserName.setHint(getString(R.string.phone_number));//手机号码登陆
                titleTextView.setText(getString(R.string.user_phone_login));
                imgLoginType.setImageResource(R.mipmap.icon_phone);
                break;
            case EMAIL:
                btnTimeCount.setVisibility(View.VISIBLE);
                edtUserPwd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                edtUserPwd.setHint(R.string.message_code);
                edtUserName.setHint(getString(R.string.email_number));//邮箱帐号登陆
                titleTextView.setText(getString(R.string.email_login));
                imgLoginType.setImageResource(R.mipmap.icon_email);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep holding, and
        // delivering events to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
