/*
 * Settings screen built on the base MVP activity without a presenter. On start it shows the
 * current cache size, and one click handler serves five controls: clearing the cache, a Bugly
 * upgrade check, opening the base-info editor, a logout confirmation dialog and the privacy
 * screen. cacheSize, set by refreshCacheSize, is what clearCache checks to choose between clearing
 * and reporting that nothing is left.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.utils.CacheUtils;
import com.melrivo.app.utils.LogUtils;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.ll_setting_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_setting_version_update)
    LinearLayout llVersionUpdate;
    @BindView(R.id.tv_setting_cache)
    TextView tvCache;
    @BindView(R.id.ll_setting_modify_baseinfo)
    LinearLayout llModifyBaseinfo;
    @BindView(R.id.btn_quit)
    Button btnQuit;
    @BindView(R.id.tv_privacy_agree)
    TextView tvAgree;


    /**
     * Cache size read at start. It stays 0 if reading failed, and it is set to 0 after clearing.
     */
    private long cacheSize;

    @Override
    protected void initViews() {
        setCenterTitleName(getResources().getString(R.string.system_setting));
        setLeftBackView();
        // The size is read once here and is not read again after clearing.
        refreshCacheSize();
        llClearCache.setOnClickListener(this);
        llVersionUpdate.setOnClickListener(this);
        llModifyBaseinfo.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * No presenter is returned, so this screen calls the cache utilities directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_setting_clear_cache://清除缓存
                clearCache();
                break;
            case R.id.ll_setting_version_update://版本更新
                LogUtils.d("版本更新");
                // A manual check (first argument) that is not silent (second argument).
                Beta.checkUpgrade(true, false);
                break;
            case R.id.ll_setting_modify_baseinfo://修改基本信息
                startActivity(new Intent(SettingActivity.this, ModifyBaseInfoActivity.class));
                break;

            case R.id.btn_quit:
                // The confirm button goes to LogoutConfirmListener and cancel goes to
                // SettingDialogListener; both receive this activity.
                com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.prompt), getString(R.string.whether_logout_app),
                        getString(R.string.enter), new LogoutConfirmListener(SettingActivity.this), getString(R.string.cancel), new SettingDialogListener(SettingActivity.this));
                break;

            case R.id.tv_privacy_agree:
                startActivity(new Intent(SettingActivity.this, DialogActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Clearing happens only when a positive size was read; otherwise only a toast shows.
        if (cacheSize > 0) {
            CacheUtils.clearAllCache(this);
            cacheSize = 0;
            baseShowToast(getString(R.string.clear_cache));
        } else {
            baseShowToast(getString(R.string.cache_data_already_clear));
        }
        // The label is reset in both branches. cacheSize is zero after either branch.
        tvCache.setText("0.0B");
    }

    private void refreshCacheSize() {
        // Any failure while sizing the cache is printed and swallowed, leaving cacheSize and the
        // label as they were, so clearCache may then report the cache as already clear.
        try {
            cacheSize = CacheUtils.getTotalCacheSize(this);
            String totalCacheSize = CacheUtils.getFormatSize(cacheSize);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
