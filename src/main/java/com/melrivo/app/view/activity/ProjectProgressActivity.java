/*
 * Screen titled with the project-progress text that installs the back button, error views and
 * title, then stores the project id from its intent; it creates no presenter.
 */
package com.melrivo.app.view.activity;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.base.BaseMvpActivity;

public class ProjectProgressActivity extends BaseMvpActivity {

    @BindView(R.id.tv_headline_content)
    TextView tvContent;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    private String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_progress;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen, so nothing here may call presenter methods.
        return null;
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.project_progress));
        addErrorViews(frameLayout, relativeLayout);
        // Stored from the "project_id" extra; it is null when the extra is absent, and nothing
        // else on this screen reads it.
        projectId = getIntent().getStringExtra("project_id");
    }
}
