/*
 * Opens the video player layout with no presenter. In initViews it only logs the snapShortPath and
 * videoUrl extras from the launching intent, each of which is null when absent.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.utils.LogUtils;

public class VideoPlayerActivity extends BaseMvpActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        String snapShortPath = getIntent().getStringExtra("snapShortPath");
        String url = getIntent().getStringExtra("videoUrl");
        LogUtils.d("path=" + snapShortPath);
        LogUtils.d("url=" + url);
    }
}
