/*
 * Shows a module introduction screen with a back button and a title, registers the frame and
 * content layouts for error display, and reads the module id passed in the launching intent.
 */
package com.melrivo.app.view.activity;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;

public class ModulIntroductionActivity extends BaseMvpActivity{
    @BindView(R.id.tv_headline_content)
    TextView tvContent;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    private String moduleId;

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter, so this screen has none to call.
        return null;
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.modul_introduction));
        addErrorViews(frameLayout,relativeLayout);

        // Null when the intent carries no module_id extra.
        moduleId = getIntent().getStringExtra("module_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modul_introduction;
    }

}
