/*
 * Lets the user pick the app language and a login role before signing in. On start it checks the
 * radio button for the current language, asks the presenter for the role description texts, and
 * shows a first-start dialog until that dialog returns RESULT_OK. The texts arrive in showView and
 * are kept in roles, so each language switch can refill the labels through changeLanguage. Tapping
 * a role stores role_type in the taxi_sp preferences, opens the login screen and closes this one.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.RoleContentBean;
import com.melrivo.app.contract.RoleContentContract;
import com.melrivo.app.presenter.RoleContentPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LanguageUtils;

import java.util.List;

/**
 * 选择登录角色
 */
public class SelectRoleActivity extends BaseMvpActivity<RoleContentContract.View2, RoleContentPresenter> implements RoleContentContract.View2, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    @BindView(R.id.ll_login_type_one)
    LinearLayout llOne;

    @BindView(R.id.ll_login_type_two)
    LinearLayout llTwo;

    @BindView(R.id.rdg_flash)
    RadioGroup rdgFlash;

    @BindView(R.id.rb_en)
    RadioButton rbEn;

    @BindView(R.id.rb_zh)
    RadioButton rbZh;

    @BindView(R.id.tv_select_lr)
    TextView lrTextView;

    @BindView(R.id.tv_nomal)
    TextView tvNomal;

    @BindView(R.id.tv_supp)
    TextView tvSupp;

    @BindView(R.id.tv_supplier_content)
    TextView tvSupplierContent;

    @BindView(R.id.tv_nomal_user_content)
    TextView tvNomalUserContent;

    /**
     * Last texts delivered by the presenter. It stays null until showView runs, a case
     * changeLanguage handles.
     */
    private List<RoleContentBean.DataDetailRespons> roles;
    private String titleZh = "选择语言和角色";
    private String titleEn = "Language and Role";
    private String normalUserLabelZh = "客户";
    private String normalUserLabelEn = "I am client";
    private String supplierLabelZh = "供应商";
    private String supplierLabelEn = "I am supplier";

    /**
     * Request code that routes the first-start dialog's result back to onActivityResult.
     */
    private static final int REQUEST_FIRST_START = 105;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    public void showToast(int strId) {
        baseShowToast(getString(strId));
    }

    @Override
    public void showLoading(int strId) {
        baseShowLoading(getString(strId));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showView(List<RoleContentBean.DataDetailRespons> dataDetailResponses) {
        roles = dataDetailResponses;
        changeLanguage(roles);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public RoleContentPresenter initPresenter() {
        return new RoleContentPresenter();
    }

    @Override
    protected void initViews() {
        // The radio button is checked before the change listener is set, so this first check does
        // not switch the locale or refill texts.
        if (LanguageUtils.getLanguage(this).equals("zh")) {
            rbZh.setChecked(true);
        } else {
            rbEn.setChecked(true);
        }
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        rdgFlash.setOnCheckedChangeListener(this);
        presenter.getRoleContent();

        // The flag defaults to false, so the dialog opens on every launch until it returns
        // RESULT_OK.
        boolean isfirst = SPUtils.getInstance("taxi_sp").getBoolean("firstStart", false);
        if (!isfirst) {
            startActivityForResult(new Intent(this, DialogActivity.class), REQUEST_FIRST_START);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the dialog, leaves the flag unset, so the
        // dialog appears again next time.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FIRST_START) {
            SPUtils.getInstance("taxi_sp").put("firstStart", true);
        }
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorStateWithLayout(errorType, this, relativeLayout);
    }

    @Override
    public void onClick(View v) {
        Intent loginIntent;
        switch (v.getId()) {
            // The first option stores role 2 and the second role 1; SearchActivity reads this
            // value for its searches. finish() keeps this screen out of the back stack.
            case R.id.ll_login_type_one:
                loginIntent = new Intent(this, LoginActivity.class);
                SPUtils.getInstance("taxi_sp").put("role_type", 2);
                startActivity(loginIntent);
                finish();
                break;

            case R.id.ll_login_type_two:
                loginIntent = new Intent(this, LoginActivity.class);
                SPUtils.getInstance("taxi_sp").put("role_type", 1);
                startActivity(loginIntent);
                finish();
                break;

            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getRoleContent();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches on the group's current selection rather than checkedId. Each branch sets the
        // locale, tells the application, and refills the texts from the last loaded list.
        switch (group.getCheckedRadioButtonId()) {

            case R.id.rb_en://切换到英文
                LanguageUtils.setLocale(this, "en");
                BaseApplication.shiftLanguage("en");
                changeLanguage(roles);
                break;

            case R.id.rb_zh:// 切换到中文
                LanguageUtils.setLocale(this, "zh");
                BaseApplication.shiftLanguage("zh");
                changeLanguage(roles);
                break;
        }
    }

    public void changeLanguage(List<RoleContentBean.DataDetailRespons> list) {
        // The language is read back after onCheckedChanged has called setLocale and shiftLanguage.
        String language = LanguageUtils.getLanguage(BaseApplication.appContext);
        // Before the texts have arrived (or after their load failed) there is nothing to fill.
        if (list == null) {
            return;
        }
        for (RoleContentBean.DataDetailRespons dataDetailRespons : list) {
            // content_type arrives as text and is parsed here, so a non-numeric value throws
            // NumberFormatException.
            int contentType = Integer.valueOf(dataDetailRespons.getContent_type());
            int languageId = dataDetailRespons.getLanguageId();
            // Only rows whose languageId matches the current language are used: 0 with zh, 3 with
            // en. Other rows, and any other language, leave the views unchanged. Within a
            // language, content_type 7 fills the supplier texts and 8 the client texts, and a
            // later matching row overwrites an earlier one.
            if (language.equals("zh") && languageId == 0) {
                lrTextView.setText(titleZh);
                if (contentType == 7) {
                    tvSupplierContent.setText(CommonUtils.getString(dataDetailRespons.getContent()));
                    tvSupp.setText(supplierLabelZh);
                } else if (contentType == 8) {
                    tvNomal.setText(normalUserLabelZh);
                    tvNomalUserContent.setText(CommonUtils.getString(dataDetailRespons.getContent()));
                }
            } else if (language.equals("en") && languageId == 3) {
                lrTextView.setText(titleEn);
                if (contentType == 7) {
                    tvSupp.setText(supplierLabelEn);
                    tvSupplierContent.setText(CommonUtils.getString(dataDetailRespons.getContent()));
                } else if (contentType == 8) {
                    tvNomal.setText(normalUserLabelEn);
                    tvNomalUserContent.setText(CommonUtils.getString(dataDetailRespons.getContent()));
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

}
