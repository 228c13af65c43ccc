/*
 * Shows a privacy-protocol page in a WebView and lets the user continue only after ticking the
 * agreement box. initViews builds the clientinfo request header first, then loads the page with
 * it. Ticking the box enables the enter button. Pressing it records the user's agreement in the
 * taxi_sp preferences under a key built from the user id, then opens ProjectManagerActivity and
 * closes this screen. No presenter is used.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.constants.ApiEndpoints;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.utils.LanguageUtils;
import com.melrivo.app.utils.LogUtils;

import java.util.HashMap;

public class ProtocolActivity extends BaseMvpActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_agree)
    LinearLayout linearLayout;
    @BindView(R.id.cb_agree_read)
    CheckBox checkBox;
    @BindView(R.id.btn_enter)
    Button buttonEnter;

    /**
     * Extra HTTP headers sent with the page load. initViews fills this map before calling
     * initWebView, so reordering those calls would send the request without clientinfo.
     */
    private HashMap<String,String> headers = new HashMap<>();

    private void initWebView() {
        mWebView.setWebViewClient(new ProtocolWebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // 不允许多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        // 启动应用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are enabled so scripted pages can render and keep local
        // state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Each WebView store gets its own private app directory, which getDir creates if it does
        // not exist.
        String appCaceDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databaseDir = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        String geolocationDir = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCaceDir);
        webSettings.setDatabasePath(databaseDir);
        webSettings.setGeolocationDatabasePath(geolocationDir);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 加载需要显示的网页
        mWebView.loadUrl(ApiEndpoints.page("http://app.provider.example/taxi/appindex/5"), headers);
        // Cookie syncing is set up only after loadUrl has been issued; sync writes the in-memory
        // cookies to storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    protected void initViews() {
        // A null language from LanguageUtils falls back to "zh"; otherwise the lookup is simply
        // made a second time.
        String language = LanguageUtils.getLanguage(BaseApplication.appContext) == null ? "zh" : LanguageUtils.getLanguage(BaseApplication.appContext);
        // The header value is a hand-built JSON string with the language inserted as-is, so the
        // language must contain no quote characters for the JSON to stay valid.
        headers.put("clientinfo", "{\"devid\":\"DEVICE_ID_PLACEHOLDER\",\"token\":\"\",\"language\":\"" + language + "\"}");
        setLeftBackView();
        setCenterTitleName(getString(R.string.secret_protocol));
        try {
            // Build.VERSION.SDK is the API level as a string. If parsing or setting the flag
            // throws, the catch only logs, and the activity still starts without hardware
            // acceleration.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                this.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            LogUtils.debug("Exception" + e.getMessage());
        }
        // Listeners are attached after loading starts. Until the box changes, the enter button
        // keeps whatever enabled state the layout gives it.
        initWebView();
        checkBox.setOnCheckedChangeListener(this);
        buttonEnter.setOnClickListener(this);
    }



    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The button's enabled state mirrors the checkbox, so unticking disables entry again.
        if (b){
            buttonEnter.setEnabled(true);
        }else {
            buttonEnter.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_enter:
                Intent intent = new Intent(ProtocolActivity.this,ProjectManagerActivity.class);
                // The key joins the user id with a fixed suffix, so each user agrees separately on
                // the same device. It is written before startActivity so the next screen can
                // already read it.
                SPUtils.getInstance("taxi_sp").put(UserManager.getUserId() + "agree_secret_protocol",true);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from the next
                // screen does not return to the protocol.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and the field is then cleared, so
        // nothing keeps the destroyed view reachable from this activity.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }
}
