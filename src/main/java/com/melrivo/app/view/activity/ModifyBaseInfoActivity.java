/*
 * Lets the user edit their nickname, gender, industry, job and area, and change the avatar, email
 * and phone. initViews asks the presenter for basic information. The presenter's
 * showBasicInformation callback builds the option name lists for the three pickers, then
 * fillUserData maps the user's stored ids to display names. The id fields tradeId, jobId,
 * countryId and provinceId are shared state: fillUserData seeds them and saveBaseInfo sends them.
 * Email and phone are edited in ModifyContactInfoActivity and come back through onActivityResult.
 * Avatar choice comes back there too, is uploaded, and is shown through showPhoto.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.JsonBean;
import com.melrivo.app.bean.UserInfoBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.BasicInfoContract;
import com.melrivo.app.presenter.PersonalInfoPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits nickname, gender, industry, job and area. The option lists and current values come from
 * presenter.getBasicInformation; saving goes through updataBaseInfo.
 */
public class ModifyBaseInfoActivity extends BaseMvpActivity<BasicInfoContract.View2, PersonalInfoPresenter> implements BasicInfoContract.View2, View.OnClickListener {
    @BindView(R.id.ll_address_select)
    LinearLayout llAddressSelect;  //选择住宿地址
    @BindView(R.id.ll_work)
    LinearLayout llWorkSelect;   //选择行业
    @BindView(R.id.ll_postion)
    LinearLayout llPostion;   //选择职位
    @BindView(R.id.btn_save_info)
    Button btnSave;
    @BindView(R.id.edt_info_nick)
    EditText edtInfoNick;  //昵称
    @BindView(R.id.rdg_grender)
    RadioGroup rdgGender;  //性别
    @BindView(R.id.tv_education)
    TextView tvEducation;   //行业
    @BindView(R.id.tv_work)
    TextView tvWork;     //工作
    @BindView(R.id.tv_area)
    TextView tvArea;     //地址
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.tv_modify_email)
    TextView tvEmail;
    @BindView(R.id.tv_modify_phone)
    TextView tvPhone;
    @BindView(R.id.rImg_face_fill_info)
    RoundedImageView roundedImageView;   //头像显示view

    /**
     * One request code serves both email and phone edits, and the returned "contact" extra tells
     * them apart.
     */
    private int contactRequestCode = 222;
    /**
     * Both stay null until fillUserData sets jobId or matches a province. Any still null at save
     * time are passed to updataBaseInfo as null.
     */
    Integer jobId, provinceId;  //选择的职位id,省id
    /**
     * Parallel with addressSubItems: index i in both describes the same country. Example: a
     * country A with provinces P1 and P2 adds JsonBean(A, [P1, P2]) here and [P1, P2] to
     * addressSubItems at the same index.
     */
    List<JsonBean> addressItems = new ArrayList<>();  //地址数据源
    ArrayList<ArrayList<String>> addressSubItems = new ArrayList<>();//地址数据源

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.modify_baseinfo));
        bindClickListeners();
        presenter.getBasicInformation(UserManager.getUserId());
    }

    private void bindClickListeners() {
        llAddressSelect.setOnClickListener(this);
        llWorkSelect.setOnClickListener(this);
        llPostion.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        roundedImageView.setOnClickListener(this);
    }

    /**
     * 显示地址各级联数据
     */
    private void showAddressPicker() {
        // Both lists start empty, not null, and stay empty until showBasicInformation appends to
        // them.
        if (addressItems != null && addressSubItems != null) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new AreaPickerListener(this))
                    .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK) //设置选中项的颜色
                    .setCancelColor(getResources().getColor(R.color.item_text_red))//取消按钮的颜色
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))//确定按钮的颜色
                    .setContentTextSize(15)
                    .build();
            // Two lists give two linked columns: country first, then the provinces of the selected
            // country.
            pvOptions.setPicker(addressItems, addressSubItems);
            pvOptions.show();
        }

    }

    /**
     * 显示职业列表
     */
    ArrayList<String> jobNames;

    private void showJobPicker() {
        if (jobNames != null) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new WorkPickerListener(this))
                    .setTitleText(getString(R.string.work))//标题文字
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                    .setCancelColor(getResources().getColor(R.color.item_text_red))//取消按钮的颜色
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))//确定按钮的颜色
                    .setContentTextSize(15)
                    .build();
            pvOptions.setPicker(jobNames);
            pvOptions.show();
        }

    }

    /**
     * 显示行业列表
     */
    ArrayList<String> industryNames;

    private void showIndustryPicker() {
        // industryNames is null until showBasicInformation runs, so an early tap does nothing.
        if (industryNames != null) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new IndustryOptionsListener(this))
                    .setTitleText(getString(R.string.work))//标题文字
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                    .setContentTextSize(15)
                    .setCancelColor(getResources().getColor(R.color.item_text_red))//取消按钮的颜色
                    .setSubmitColor(getResources().getColor(R.color.item_text_red))//确定按钮的颜色
                    .build();
            pvOptions.setPicker(industryNames);//添加数据
            pvOptions.show();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_baseinfo;
    }

    @Override
    public PersonalInfoPresenter initPresenter() {
        return new PersonalInfoPresenter();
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

    @Override
    public void closeActivity() {
        finish();
    }


    @Override
    public void setDownTimer(Long t) {
    }

    @Override
    public void resetDownTimer() {
    }

    @Override
    public void setButtonTimeCountEnalbe(boolean isEnable) {
    }

    /**
     * 选择图片及修改联系方式回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking resultCode first means a cancelled pick or contact edit changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Returns when nothing was picked or the first item has no compressed path or original
            // path. The crop path is not checked.
            if (selectList == null || selectList.size() <= 0
                    || CommonUtils.isEmpty(selectList.get(0).getCompressPath()) || CommonUtils.isEmpty(selectList.get(0).getPath())) {
                return;
            }
            // Only the first selected item is used. Its crop path and compressed path are both
            // handed to the upload.
            String cutPath = selectList.get(0).getCutPath();
            String compressPath = selectList.get(0).getCompressPath();
            //上传图片
            presenter.uploadPhoto(cutPath, compressPath, Integer.valueOf(UserManager.getUserId()));
        } else if (resultCode == RESULT_OK && requestCode == contactRequestCode) {
            //联系方式修改完并且回到此界面后，获取数据更新联系方式信息
            String contactType = data.getStringExtra("contact");
            // ModifyContactInfoActivity.closeActivity returns the same "contact" value it was
            // started with, plus the trimmed new value.
            String newNumber = data.getStringExtra("number");
            // Any value other than "email" or "phone" leaves both fields unchanged.
            if (contactType.equals("email")) {
                tvEmail.setText(newNumber);
            } else if (contactType.equals("phone")) {
                tvPhone.setText(newNumber);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address_select:
                // Closes the keyboard left open by the nickname field before a picker opens. The
                // next two cases do the same.
                CommonUtils.hideSoftInputMethod(this);
                showAddressPicker();
                break;
            // ll_work opens the industry picker, and ll_postion opens the job picker.
            case R.id.ll_work:
                CommonUtils.hideSoftInputMethod(this);
                showIndustryPicker();
                break;
            case R.id.ll_postion:
                CommonUtils.hideSoftInputMethod(this);
                showJobPicker();
                break;
            case R.id.btn_save_info:
                saveBaseInfo();
                break;
            case R.id.tv_modify_email:
                // The same screen opens for email and phone. The "contact" extra picks the mode in
                // its initViews and comes back in the result.
                Intent intent2 = new Intent(this, ModifyContactInfoActivity.class);
                intent2.putExtra("contact", "email");
                startActivityForResult(intent2, contactRequestCode);
                break;
            case R.id.tv_modify_phone:
                Intent intent = new Intent(this, ModifyContactInfoActivity.class);
                intent.putExtra("contact", "phone");
                startActivityForResult(intent, contactRequestCode);
                break;
            case R.id.rImg_face_fill_info:
                presenter.selectPhoto(this);
                break;

        }
    }

    /**
     * 保存用户基本信息
     */

    Integer countryId;//国家
    /**
     * Seeded from the user's saved trade id in fillUserData and sent as-is by saveBaseInfo.
     */
    Integer tradeId;  //行业
    /**
     * Kept from the latest showBasicInformation so fillUserData can turn the stored ids into
     * display names.
     */
    List<BasicInformation.AreaListDetailRespons> areaList;
    List<BasicInformation.BdListDetailRespons> industryList;
    List<BasicInformation.BdListDetailRespons> jobList;

    private void saveBaseInfo() {
        String userNick = edtInfoNick.getText().toString();
        // Falls back to 13 when neither button is checked, for example before the data load checks
        // one.
        int sex;   //13 男 14 女
        switch (rdgGender.getCheckedRadioButtonId()) {
            case R.id.rb_man:
                sex = 13;
                break;
            case R.id.rb_women:
                sex = 14;
                break;
            default:
                sex = 13;
                break;
        }
        // Sends the current text, the gender code and the held ids.
        presenter.updataBaseInfo(Integer.valueOf(UserManager.getUserId()), userNick, sex, tradeId, jobId, countryId, provinceId);
    }

    /**
     * 显示行业、地址、职业等基本信息数据
     */
    @Override
    public void showBasicInformation(BasicInformation basicInformation) {
        //行业列表
        industryList = basicInformation.getHyList();
        // industryNames and jobNames are replaced on each call, while addressItems and
        // addressSubItems are appended to.
        industryNames = new ArrayList<>();
        // Each call replaces the industry and job names, while countries are added on top of what
        // is already there.
        for (BasicInformation.BdListDetailRespons industryBean : industryList) {
            String industryName = industryBean.getDic_name();     //名字
            industryNames.add(industryName);
        }
        //地址列表
        areaList = basicInformation.getAreaList();
        // For each country, its province names are collected in sublist order into one list. That
        // list goes both inside the JsonBean and into addressSubItems.
        for (BasicInformation.AreaListDetailRespons area : areaList) {
            String countryName = area.getName(); //国家名
            //国家以下的省数据
            List<BasicInformation.AreaListDetailRespons.SublistDetailRespons> sublist = area.getSublist();
            ArrayList<String> cityList = new ArrayList<>();
            for (int i = 0; i < sublist.size(); i++) {    //遍历省数据
                String cityName = sublist.get(i).getName();
                cityList.add(cityName);
            }
            addressItems.add(new JsonBean(countryName, cityList));
            addressSubItems.add(cityList);
        }
        //职业列表
        jobList = basicInformation.getZwList();
        jobNames = new ArrayList<>();
        for (BasicInformation.BdListDetailRespons job : jobList) {
            String jobName = job.getDic_name();
            jobNames.add(jobName);
        }
        basicInformation.getBdList();
        basicInformation.getXbList();
        //展示个人基本信息
        BasicInformation.UserDataDetailRespons userData = basicInformation.getUserData();
        // With no user data the form keeps its layout defaults, and tradeId, jobId, countryId and
        // provinceId stay null.
        if (userData != null) {
            fillUserData(userData);
        }
    }

    /**
     * Precondition: industryList, jobList and areaList are already assigned. showBasicInformation
     * sets them before this call.
     */
    private void fillUserData(BasicInformation.UserDataDetailRespons userData) {
        //昵称
        edtInfoNick.setText(CommonUtils.getString(userData.getUser_nick_name()));
        //性别
        //男的
        if (userData.getSex() == 13) {
            rbMan.setChecked(true);
        } else {
            rbWomen.setChecked(true);
        }
        //展示行业
        int industryTypeId = userData.getTrade();
        // tradeId is set even when no entry in industryList matches. In that case tvEducation
        // keeps its old text.
        tradeId = industryTypeId;
        for (int i = 0; i < industryList.size(); i++) {
            BasicInformation.BdListDetailRespons industrySelect = industryList.get(i);
            if (industryTypeId == industrySelect.getDic_id()) {
                tvEducation.setText(CommonUtils.getString(industrySelect.getDic_name()));
                break;       //匹配已找到
            }
        }
        //展示职业
        int jobTypeId = userData.getJob();
        // Like tradeId, jobId is kept even when no name matches.
        jobId = jobTypeId;
        for (int i = 0; i < jobList.size(); i++) {
            BasicInformation.BdListDetailRespons jobSelect = jobList.get(i);
            if (jobTypeId == jobSelect.getDic_id()) {
                tvWork.setText(CommonUtils.getString(jobSelect.getDic_name()));
                break;       //匹配已找到
            }
        }
        //展示地址
        String addressCN = "";
        for (int i = 0; i < areaList.size(); i++) {
            BasicInformation.AreaListDetailRespons contry = areaList.get(i);
            if (contry != null && contry.getId() == userData.getPk_country()) {  //匹配成功
                addressCN = contry.getName();
                countryId = userData.getPk_country();
                //省名字
                List<BasicInformation.AreaListDetailRespons.SublistDetailRespons> proviceList = contry.getSublist();
                for (int j = 0; j < proviceList.size(); j++) {
                    BasicInformation.AreaListDetailRespons.SublistDetailRespons proviceSelect = proviceList.get(j);
                    if (proviceSelect != null && proviceSelect.getId() == userData.getPk_province()) {
                        provinceId = proviceSelect.getId();    //省id
                        addressCN = addressCN + proviceSelect.getName();
                        break;
                    }
                }
            }
        }
        tvArea.setText(addressCN);

        //获取联系方式再判空
        String phoneNumber = userData.getTelphone();
        String email = userData.getEmail();
        // Only non-empty values overwrite the fields, so empty ones keep the layout text.
        if (!CommonUtils.isEmpty(phoneNumber)) {
            tvPhone.setText(phoneNumber);
        }
        if (!CommonUtils.isEmpty(email)) {
            tvEmail.setText(email);
        }
        //展示头像
        GlideUtil.with(this, userData.getHead_img(), R.mipmap.head, roundedImageView);
    }

    /**
     * @param photoUrl 头像的路径或者是文件名
     */
    @Override
    public void showPhoto(String photoUrl) {
        // Called by the presenter after an upload, with a URL or file name.
        GlideUtil.with(this, photoUrl, R.mipmap.head, roundedImageView);
        UserInfoBean.DataDetailRespons userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // The new avatar name is saved to the stored user info, so later reads through
            // UserManager see it.
            userInfo.setHead_img(photoUrl);   //刷新头像文件名
            UserManager.saveUserInfo(userInfo);
        }
    }

}
