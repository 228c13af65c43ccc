/*
 * Collects a user's profile: nickname, gender, industry, position, area and avatar, plus either an
 * email or phone binding with a verification code, or a user name with two password fields. The
 * launching intent's startFrom value picks the mode. With 0 and 2 the binding card is shown and
 * save calls submitInfo. With 1 the registration card is shown, saving waits for the agreement
 * box, and save calls submitThirdPartyInfo. initViews reads the extras, wires the listeners and
 * asks the presenter for the option lists; showBasicInformation turns those into the data behind
 * the three pickers. UserInfoPresenter does each network step and answers through the View2
 * callbacks here, such as close, showPhoto and the countdown setters.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.CloseActivityEventBean;
import com.melrivo.app.bean.JsonBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.UserInfoContract;
import com.melrivo.app.presenter.UserInfoPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for clicks, the bind-method radio group, the user name field's focus
 * and the agreement checkbox. The two onCheckedChanged overloads are told apart by parameter type.
 * The gender group gets no listener and is only read at submit time.
 */
public class FillInformationActivity extends BaseMvpActivity<UserInfoContract.View2, UserInfoPresenter> implements UserInfoContract.View2
        , View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.ll_address_select)
    LinearLayout llAddressSelect;
    @BindView(R.id.ll_work)
    LinearLayout llWorkSelect;
    @BindView(R.id.ll_postion)
    LinearLayout llPostion;
    @BindView(R.id.btn_time_count)
    TextView btnTimeCount;
    @BindView(R.id.rImg_face_fill_info)
    RoundedImageView rImgFaceFillInfo;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.rg_bind_method)
    RadioGroup rgBindMethod;
    @BindView(R.id.tv_information_bind_method)
    TextView tvInformationBindMethod;
    @BindView(R.id.btn_save_info)
    Button btnSave;
    @BindView(R.id.edt_info_nick)
    EditText edtInfoNick;
    @BindView(R.id.rdg_grender)
    RadioGroup rdgGender;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_info_code)
    EditText edtInfoCode;
    @BindView(R.id.cdv_bind)
    CardView cdvBind;
    @BindView(R.id.cdv_register)
    CardView cdvRegister;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_first_pwd)
    EditText edtFirstPwd;
    @BindView(R.id.edt_seconde_pwd)
    EditText edtSecondePwd;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rdb_email)
    RadioButton rbEmail;
    @BindView(R.id.rdb_phone)
    RadioButton rbPhone;
    @BindView(R.id.tv_register_service)
    TextView tvRegisterService;

    /**
     * 2 is what onCheckedChanged(RadioGroup) sets for rdb_email and 1 for rdb_phone; the value
     * goes into code requests and is mapped to 23 or 24 in submitInfo.
     */
    private int bindType = 2;//绑定类型  1手机  2邮箱
    //省市区数据
    List<JsonBean> jsonAreaList = new ArrayList<>();
    /**
     * Holds each province's city names in the same order as jsonAreaList, forming the second
     * column of the address picker.
     */
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Boxed so an unpicked value can stay null; the four ids are handed to the presenter as they
     * stand on save.
     */
    Integer industryId;
    Integer positionId;
    //学历id 行业 地域信息数据
    Integer countryId;
    Integer provinceId;
    List<BasicInformation.AreaListDetailRespons> areaList;
    List<BasicInformation.BdListDetailRespons> industryList;
    List<BasicInformation.BdListDetailRespons> positionList;
    ArrayList<String> industryNames;
    ArrayList<String> positionNames;
    /**
     * Set from the userId extra in initViews, 0 when absent, and sent with code requests, photo
     * uploads, the option-list request and both save calls.
     */
    private Integer userId = 0;
    /**
     * 0 or 2 selects the bind-and-save flow and 1 the registration flow; any other value hides
     * neither card and makes the save button do nothing.
     */
    private int startFrom = 0;//启动来源

    /**
     * Request code for DialogActivity; an OK result under it ticks the agreement box.
     */
    private final int agreementRequestCode = 104;


    /**
     * Handles two results: the photo picker, whose first item is uploaded, and the terms dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The first item must have both a non-empty compressed path and a non-empty original
            // path; the upload then sends its cut path and compressed path, and any other
            // selection is ignored.
            if (selectList != null && selectList.size() > 0 && !CommonUtils.isEmpty(selectList.get(0).getCompressPath()) && !CommonUtils.isEmpty(selectList.get(0).getPath())) {
                String path = selectList.get(0).getCutPath();
                String compressPath = selectList.get(0).getCompressPath();
                presenter.uploadPhoto(path, compressPath, userId);
            }
        } else if (resultCode == RESULT_OK && requestCode == agreementRequestCode) {
            // Setting the box in code still fires onCheckedChanged, which enables the save button.
            cbAgree.setChecked(true);
        }
    }

    /**
     * Keeps the save button's enabled state equal to the agreement box; in mode 1 initViews
     * disables it first, so saving there needs the box ticked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_agree) {
            if (isChecked) {
                btnSave.setEnabled(true);
            } else {
                btnSave.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker row hides the soft keyboard before opening its picker.
        switch (v.getId()) {
            case R.id.ll_address_select://地址
                CommonUtils.hideSoftInputMethod(this);
                showAddressPicker();
                break;
            case R.id.ll_work://行业
                CommonUtils.hideSoftInputMethod(this);
                showIndustryPicker();
                break;
            case R.id.ll_postion://岗位
                CommonUtils.hideSoftInputMethod(this);
                showPositionPicker();
                break;
            case R.id.btn_time_count://绑定验证码点击
                // Sends the trimmed email or phone text with the current bindType and userId as a
                // string; the setButtonTimeCountEnalbe, setDownTimer and resetDownTimer callbacks
                // then update this button.
                presenter.getCode(edNumber.getText().toString().trim(), bindType, 2, "" + userId);
                break;
            case R.id.rImg_face_fill_info://选择头像
                openPhotoPicker();
                break;
            case R.id.btn_save_info://保存信息
                // Dispatches on the launch mode read in initViews; a startFrom outside 0 to 2
                // makes the tap do nothing.
                if (startFrom == 0 || startFrom == 2) {
                    submitInfo();//信息提交
                } else if (startFrom == 1) {
                    submitThirdPartyInfo();
                }
                break;
            case R.id.tv_register_service: //注册条款点击
                // Opens the terms screen for a result so that an OK answer ticks cbAgree in
                // onActivityResult.
                startActivityForResult(new Intent(this, DialogActivity.class), agreementRequestCode);
                break;
        }
    }


    /**
     * 选择地址
     */
    private void showAddressPicker() {
        if (!(jsonAreaList == null) && !(cityNames == null)) {
            // Builds a two-level picker: provinces from jsonAreaList and, for the chosen one, its
            // cities from cityNames at the same index; the choice goes to AreaPickListener.
            OptionsPickerBuilder addressPickerView = new OptionsPickerBuilder(this, new AreaPickListener(this));
            addressPickerView.setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK).setCancelColor(getResources().getColor(R.color.item_text_red))
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))
                    .setContentTextSize(15);
            OptionsPickerView pickView = addressPickerView.build();
            pickView.setPicker(jsonAreaList, cityNames);
            pickView.show();
        }
    }

    /**
     * 行业
     */
    private void showIndustryPicker() {
        // industryNames stays null until showBasicInformation runs, so a tap before that is ignored.
        if (!(industryNames == null)) {

            // The single-column picker reports the chosen index to IndustryPickListener; the index
            // lines up with industryList because industryNames is filled from it in order.
            OptionsPickerBuilder industryPicker = new OptionsPickerBuilder(this, new IndustryPickListener(this));
            industryPicker.setTitleText(getString(R.string.work))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(15)
                    .setCancelColor(getResources().getColor(R.color.item_text_red))
                    .setSubmitColor(getResources().getColor(R.color.item_text_red));
            OptionsPickerView industryView = industryPicker.build();
            industryView.setPicker(industryNames);
            industryView.show();
        }
    }

    /**
     * 岗位
     */
    private void showPositionPicker() {
        if (!(positionNames == null)) {
            // Same build as the industry picker, with the same title string; the index lines up
            // with positionList and goes to PositionPickListener.
            OptionsPickerBuilder positionPicker = new OptionsPickerBuilder(this, new PositionPickListener(this));
            positionPicker.setTitleText(getString(R.string.work))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setCancelColor(getResources().getColor(R.color.item_text_red))
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))
                    .setContentTextSize(15);
            OptionsPickerView positionView = positionPicker.build();
            positionView.setPicker(positionNames);
            positionView.show();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus triggers the check, which sends the untrimmed user name text to the
        // presenter.
        if (!hasFocus) {
            presenter.verificationUserName(edtUserName.getText().toString());
        }
    }

    @Override
    public void setButtonTimeCountEnalbe(boolean enable) {
        // Lets the presenter block or allow new code requests while a countdown runs.
        btnTimeCount.setEnabled(enable);
    }

    @Override
    public void resetDownTimer() {
        // Restores the code button's original label and enables it again, ending a countdown.
        btnTimeCount.setText(getString(R.string.get_message_code));
        btnTimeCount.setEnabled(true);
    }

    @Override
    public void setDownTimer(Long dateTime) {
        // Shows the remaining count. For example, 42 gives the get_again text followed by (42).
        // The enabled state is left unchanged.
        btnTimeCount.setText(getString(R.string.get_again) + "(" + dateTime + ")");
    }

    @Override
    public void close(UserInfoBean userInfoBean) { //提交信息跳转

        // Modes 1 and 2 move on to the main screen. The role is cached under role_type in the
        // taxi_sp preferences, MainActivity is started, and a CloseActivityEventBean is posted to
        // subscribers. The user data is then saved. Mode 0 skips all of this and only finishes.
        if (startFrom == 1 || startFrom == 2) {
            if (userInfoBean != null && userInfoBean.getData() != null) {
                SPUtils.getInstance("taxi_sp").put("role_type", userInfoBean.getData().getUser_type());
            }
            startActivity(new Intent(FillInformationActivity.this, MainActivity.class));
            EventBus.getDefault().post(new CloseActivityEventBean());
            if (userInfoBean != null && userInfoBean.getData() != null) {
                UserManager.saveUserInfo(userInfoBean.getData());
            }
        }
        // Runs in every mode, so a successful save always leaves this screen.
        finish();
    }

    @Override
    public void showBasicInformation(BasicInformation basicInformation) {
        industryList = basicInformation.getHyList();//行业
        // A new list on each call, so names from an earlier answer are not kept.
        industryNames = new ArrayList<>();
        for (BasicInformation.BdListDetailRespons bdListRespons : industryList
        ) {
            String direcName = bdListRespons.getDic_name();
            industryNames.add(direcName);

        }
        areaList = basicInformation.getAreaList();//地域
        // Each call rebuilds the picker lists from this answer.
        jsonAreaList.clear();
        cityNames.clear();
        for (BasicInformation.AreaListDetailRespons areaListDetailRespons : areaList
        ) {
            String firstName = areaListDetailRespons.getName();
            List<BasicInformation.AreaListDetailRespons.SublistDetailRespons> subList = areaListDetailRespons.getSublist();
            ArrayList<String> cityNameList = new ArrayList<>();
            // An empty sublist gives a province whose city column is empty.
            for (int i = 0; i < subList.size(); i++) {
                cityNameList.add(subList.get(i).getName());
            }
            jsonAreaList.add(new JsonBean(firstName, cityNameList));
            cityNames.add(cityNameList);
        }
        positionList = basicInformation.getZwList();//岗位
        // Rebuilt per call like industryNames, in positionList order so picker indexes map back to
        // entries.
        positionNames = new ArrayList<>();
        for (BasicInformation.BdListDetailRespons bdListRespons : positionList
        ) {
            String direcName = bdListRespons.getDic_name();
            positionNames.add(direcName);
        }

        basicInformation.getBdList();
        basicInformation.getXbList();
        basicInformation.getUserData();
    }

    @Override
    public void showPhoto(String url) {
        GlideUtil.with(this, url, R.mipmap.head, rImgFaceFillInfo);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showToast(int message) {
        baseShowToast(getString(message));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showLoading(String hint) {
        baseShowLoading(hint);
    }

    @Override
    public void showLoading(int hintId) {
        baseShowLoading(getString(hintId));
    }

    @Override
    protected void initViews() {

        // Missing extras default to 0, which selects the binding flow with userId 0.
        startFrom = getIntent().getIntExtra("startFrom", 0);
        userId = getIntent().getIntExtra("userId", 0);
        LogUtils.d("startFrom" + startFrom + "  userid" + userId);
        // The binding flow hides the registration card and leaves saving enabled.
        if (startFrom == 0 || startFrom == 2) {
            cdvRegister.setVisibility(View.GONE);
        } else if (startFrom == 1) {
            // Mode 1 hides the binding card and disables saving until the agreement box is ticked.
            // It also shows the headimgurl extra as the avatar when that value is non-empty.
            btnSave.setEnabled(false);
            cdvBind.setVisibility(View.GONE);
            String headimgUrl = getIntent().getStringExtra("headimgurl");
            if (!CommonUtils.isEmpty(headimgUrl)) {
                GlideUtil.with(this, headimgUrl, R.mipmap.head, rImgFaceFillInfo);
            }
        }

        setLeftBackView();
        setCenterTitleName(getString(R.string.fill_information));

        bindClickListeners();
        // Requested last, once listeners and title are set; the reply arrives in
        // showBasicInformation, and until then the industry and position rows do nothing.
        presenter.getBasicInformation("" + userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_information;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Registers this activity for every interactive view except the gender group; the agreement
     * checkbox listener is what ties saving to the terms.
     */
    private void bindClickListeners() {
        llAddressSelect.setOnClickListener(this);
        llWorkSelect.setOnClickListener(this);
        btnTimeCount.setOnClickListener(this);
        rImgFaceFillInfo.setOnClickListener(this);
        llPostion.setOnClickListener(this);
        rgBindMethod.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
        edtUserName.setOnFocusChangeListener(this);
        cbAgree.setOnCheckedChangeListener(this);
        tvRegisterService.setOnClickListener(this);
    }

    private void openPhotoPicker() {
        // The presenter opens the picker; a result under PictureConfig.CHOOSE_REQUEST is handled
        // in onActivityResult.
        presenter.selectPhoto(this);
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        //昵称  性别  行业  岗位 地区id
        String nickName = edtInfoNick.getText().toString();
        int radioId = rdgGender.getCheckedRadioButtonId();
        // rb_man maps to 13 and rb_women to 14; with no button checked, gender stays 13.
        int gender = 13;
        if (radioId == R.id.rb_man) {
            gender = 13;
        } else if (radioId == R.id.rb_women) {
            gender = 14;
        }
        // bindType 1 maps to 23 and anything else to 24; for example, the email choice (2) sends
        // 24.
        Integer bindIds = bindType == 1 ? 23 : 24;
        // The nickname goes untrimmed while the number and code are trimmed; the four picked ids
        // may be null if no choice was made.
        presenter.saveInfo(userId, nickName, gender, industryId, positionId, countryId, provinceId, bindIds, edNumber.getText().toString().trim(), edtInfoCode.getText().toString().trim());
    }

    /**
     * 第三方绑定
     */
    private void submitThirdPartyInfo() {
        String nickName = edtInfoNick.getText().toString();
        int radioId = rdgGender.getCheckedRadioButtonId();
        int gender = 13;
        if (radioId == R.id.rb_man) {
            gender = 13;
        } else if (radioId == R.id.rb_women) {
            gender = 14;
        }

        // Unlike submitInfo, no bind method or code is sent; the user name and both password
        // entries go separately and trimmed, and nothing here compares the two.
        presenter.thirdSaveInfo(userId, nickName, gender, industryId, positionId, countryId, provinceId, edtUserName.getText().toString().trim(), edtFirstPwd.getText().toString().trim(), edtSecondePwd.getText().toString().trim());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id. The label, hint and keyboard type change, and the
        // number field is cleared so text typed for one method is not carried into the other.
        // bindType is set so the next code request and save use the new kind.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rdb_email://2邮箱
                tvInformationBindMethod.setText(getString(R.string.email_long));
                edNumber.setText("");
                edNumber.setHint(getString(R.string.email_hint));
                edNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                bindType = 2;
                break;
            case R.id.rdb_phone://1手机
                tvInformationBindMethod.setText(getString(R.string.phone_number));
                edNumber.setText("");
                edNumber.setHint(getString(R.string.user_phone_hint));
                edNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_PHONE);
                bindType = 1;
                break;
        }
    }
}
