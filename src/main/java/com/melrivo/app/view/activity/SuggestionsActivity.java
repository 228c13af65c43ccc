/*
 * Runs a feedback form screen. initViews sets the back button, the title and the submit listener.
 * A submit tap hands the trimmed name, phone and content texts plus the current user id straight
 * to the presenter. When the presenter calls cloaseActivity, a success toast is shown and the
 * screen finishes. The remaining overrides pass loading and toast requests to the base class,
 * resolving resource ids to strings first.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.SuggestionContract;
import com.melrivo.app.presenter.SuggestionPresenter;

/**
 * 意见反馈
 */

public class SuggestionsActivity extends BaseMvpActivity<SuggestionContract.View2, SuggestionPresenter> implements SuggestionContract.View2, View.OnClickListener {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edt_suggestions_name)
    EditText edtName;
    /**
     * Bound to the phone input; its text is sent as the second argument to saveSuggestions.
     */
    @BindView(R.id.edt_suggestions_phone)
    EditText edtPhoto;
    @BindView(R.id.edt_suggestions_content)
    EditText edtContent;

    @Override
    public void cloaseActivity() {
        baseShowToast(getString(R.string.submit_success));
        finish();
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.suggestions));
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestions;
    }

    @Override
    public SuggestionPresenter initPresenter() {
        return new SuggestionPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit://提交
                // No field is checked here, so empty inputs are sent as empty strings after
                // trimming.
                presenter.saveSuggestions(edtName.getText().toString().trim(), edtPhoto.getText().toString().trim(), edtContent.getText().toString().trim(), UserManager.getUserId());
                break;
        }
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String pMsg) {
        baseShowToast(pMsg);
    }

    @Override
    public void showLoading(int pInfo) {
        baseShowLoading(getString(pInfo));
    }

    @Override
    public void showToast(int pMsg) {
        baseShowToast(getString(pMsg));
    }
}
