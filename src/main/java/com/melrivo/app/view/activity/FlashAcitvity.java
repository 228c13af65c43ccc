/*
 * Shows a launch screen. initViews asks SplashPresenter for splash data, and showSplash uses it to
 * decide on the countdown, on skipping, on whether the image opens a news page, and on which
 * picture appears. The countdown reports through setDownTimer and dismissSkip. Every route onward
 * goes through startNextActivity, which opens MainActivity for a logged-in user or
 * SelectRoleActivity otherwise, then finishes.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.SplashInfo;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.SplashContract;
import com.melrivo.app.presenter.SplashPresenter;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * FlashActivity
 */
public class FlashAcitvity extends BaseMvpActivity<SplashContract.View2, SplashPresenter> implements SplashContract.View2, View.OnClickListener {

    @BindView(R.id.img_flash)
    ImageView imgFlash;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;

    /**
     * 活动链接
     */
    private String newsUrl;
    /**
     * 是否可以跳过
     */
    private int skipFlag;
    /**
     * 是否可以点击 -- 1 点击跳转
     */
    private int actionType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over the splash content.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void initViews() {
        presenter.getSplashData();
    }


    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        baseShowToast(errorMsg);
    }

    @Override
    public void showErrorMessage() {
        baseShowToast(getResources().getString(R.string.response_exception));
    }

    @Override
    public void showSplash(SplashInfo splashInfo) {
        // A null answer does nothing and the screen stays; only a null data block moves on at
        // once.
        if (splashInfo != null) {
            SplashInfo.DataDetailRespons splashInfoData = splashInfo.getData();

            if (splashInfoData == null) {
                startNextActivity();
                return;
            }

            int startPageType = splashInfoData.getStartpage_type();
            String startPageUrl = splashInfoData.getLink_path();
            String startPageActionUrl = splashInfoData.getAction();
            skipFlag = splashInfoData.getIs_skip();
            int showTime = splashInfoData.getShow_time();
            actionType = splashInfoData.getAction_type();
            // With show_time 5 the presenter gets 5 for its countdown. Zero or less navigates
            // immediately, yet the code below still runs and sets up the views.
            if (showTime > 0) {
                //如果显示时间大于0   则以这个时间为准   自动跳转到下个界面
                presenter.downTimerShowDialog(showTime);
            } else {
                //否则直接跳转
                startNextActivity();
            }
            // The countdown label is always shown here; only its click listener depends on is_skip
            // being 1.
            tvTimeOut.setVisibility(View.VISIBLE);
            if (skipFlag == 1) {
                //是否可以跳过
                tvTimeOut.setOnClickListener(this);
            }

            // newsUrl is only set for startPageType 1, so the image is tappable only for that type.
            if (actionType == 1 && startPageType == 1) {
                imgFlash.setOnClickListener(this);
            }


            /**
             * 判断启动图片还是视频
             */
            if (startPageType == 1) {
                // The action URL becomes the link that a tap on the image opens.
                newsUrl = startPageActionUrl;
                GlideUtil.with(this, startPageUrl, R.mipmap.flash, imgFlash);
            } else if (startPageType == 2) {
                // Type 2 gets only a notice and no image is loaded.
                ToastUtils.showCustomToast(this, "暂不支持视频广告");
            }
        }
    }

    /**
     * 跳转下一页面
     */
    @Override
    public void startNextActivity() {
        // Finishing after either start keeps the splash out of the back stack.
        if (!UserManager.isLogin()) {
            startActivity(new Intent(this, SelectRoleActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    public void setDownTimer(Long digitLong) {
        // With skipFlag 0 only the seconds show, for example 3s; otherwise the skip_out text comes
        // first.
        if (skipFlag == 0) {
            tvTimeOut.setText(digitLong + "s");
        } else {
            tvTimeOut.setText(getString(R.string.skip_out) + digitLong + "s");
        }
    }

    @Override
    public void dismissSkip() {
        // The end of the countdown leads to the same navigation as tapping skip.
        startNextActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_flash://点击图片
                // Opens the news page on top without finishing, so going back returns here.
                Intent intent = new Intent(this, NewsDetailsActivity.class);
                intent.putExtra("news_url", newsUrl);
                startActivity(intent);
                break;
            case R.id.tv_time_out://点击跳过
                startNextActivity();
                break;
        }
    }
}
