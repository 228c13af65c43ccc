/*
 * Shows an app upgrade prompt driven by the Beta upgrade API. initViews shows any progress already
 * saved for the current strategy task, fills in the version, size and publish date, then registers
 * the click and download listeners. The negative button cancels the download and closes the
 * screen. The positive button starts the download and closes only when the returned task's status
 * is 2. Download callbacks redraw the percentage through showProgress, and the listener is
 * unregistered in onDestroy.
 */
package com.melrivo.app.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.utils.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends BaseMvpActivity implements View.OnClickListener, DownloadListener {
    @BindView(R.id.txt_dialog_tip)
    TextView tvDialogVersionName;
    @BindView(R.id.btn_selectNegative)
    TextView tvBtnNegative;
    @BindView(R.id.btn_selectPositive)
    TextView tvPostitive;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    /**
     * Read again from each task in showProgress; every progress value is measured against it.
     */
    private long totalLength;

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; every action here goes straight to Beta.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bugly_layout;
    }

    private void bindListeners() {
        tvBtnNegative.setOnClickListener(this);
        tvPostitive.setOnClickListener(this);
        //注册下载回调
        Beta.registerDownloadListener(this);
    }

    @Override
    protected void initViews() {
        // Runs before the download listener is registered, so a download already under way shows
        // its progress at once.
        showProgress(Beta.getStrategyTask());

        // Package size is formatted from bytes by ConvertUtils.byte2FitMemorySize, and the publish
        // time by TimeUtils.getFormatDate.
        String msg = getString(R.string.version) + Beta.getUpgradeInfo().versionName + "\n"
                + getString(R.string.packeg_size) + ConvertUtils.byte2FitMemorySize(Beta.getUpgradeInfo().fileSize) + "\n"
                + getString(R.string.update_date) + TimeUtils.getFormatDate(Beta.getUpgradeInfo().publishTime);
        tvDialogVersionName.setText(msg);
        bindListeners();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_selectNegative:
                //取消下载
                Beta.cancelDownload();
                finish();
                break;
            case R.id.btn_selectPositive:
                //执行下载
                DownloadTask task = Beta.startDownload();
                // With any other status the screen stays open, so the progress callbacks can keep
                // updating it.
                if (task.getStatus() == 2) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        showProgress(downloadTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销下载回调
        Beta.unregisterDownloadListener();
    }

    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        // Only the text changes; the progress bar keeps its last value.
        tvProgress.setText(getString(R.string.download_failed));
    }

    @Override
    public void onReceive(DownloadTask downloadTask) {
        showProgress(downloadTask);
    }

    /**
     * 展示下载进度
     */
    public void showProgress(DownloadTask task) {
        totalLength = task.getTotalLength();
        // A zero total returns before the division, leaving the progress views unchanged.
        if (totalLength == 0)
            return;
        long itemLen = task.getSavedLength();
        // An integer percentage, rounded down. For example, 512 of 2048 saved bytes gives 51200 /
        // 2048 = 25, shown as "25 %".
        long progress = (itemLen * 100) / totalLength;
        // Only a positive percentage makes the progress row visible and updates it.
        if (progress > 0) {
            llProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(progress + " %");
            // The long percentage becomes an int through its decimal string.
            progressBar.setProgress(Integer.parseInt(String.valueOf(progress)));
        }
    }
}
