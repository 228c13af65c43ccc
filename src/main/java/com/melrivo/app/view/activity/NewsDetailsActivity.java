/*
 * Shows one news article in a WebView and lets a logged-in user mark it as collected. initViews
 * reads the title, URL, id and type from the intent and asks CollectionPresenter for the current
 * collected state; initWebView then loads the page with a clientinfo header. The presenter answers
 * through showCollection and changeCollection, which keep the collected flag and the right-hand
 * icon in step, and tapping that icon sends the opposite of the flag. A JavaScript bridge lets
 * page scripts open a tapped image in ImgPreviewActivity.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.constants.ApiEndpoints;
import com.melrivo.app.contract.CollectionContract;
import com.melrivo.app.presenter.CollectionPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LanguageUtils;
import com.melrivo.app.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewsDetailsActivity extends BaseMvpActivity<CollectionContract.View2, CollectionPresenter> implements CollectionContract.View2, View.OnClickListener {

    @BindView(R.id.web_view)
    WebView mWebView;
    private String newsUrl;
    @BindView(R.id.indicator)
    ProgressBar indicator;

    private String activityTitle;

    private boolean collected;
    private int newsType;
    private int newsId;

    /**
     * Extra request headers sent with every page load here, including reloads from onNewIntent;
     * filled once in initViews.
     */
    HashMap<String, String> headers = new HashMap<>();

    private class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String urls, String imgUrl) {
            // urls is one string of image addresses, each followed by SLQXE, as btEvent builds it.
            // String.split drops the trailing empty piece, so "a.jpgSLQXEb.jpgSLQXE" gives [a.jpg,
            // b.jpg].
            List<String> list = Arrays.asList(urls.split("SLQXE"));
            int position = 0;
            // The loop keeps the last matching index, or 0 if nothing matches; tapping b.jpg in
            // the example above opens the preview at index 1.
            for (int i = 0; i < list.size(); i++) {
                if (imgUrl.equals(list.get(i))) {
                    position = i;
                }
            }
            // The list travels through ApiEndpoints rather than the intent; only the source tag
            // and the start index go into extras.
            ApiEndpoints.setImgPath(list);
            startActivity(new Intent(NewsDetailsActivity.this, ImgPreviewActivity.class).putExtra("From", "News").putExtra("index", position));
            overridePendingTransition(R.anim.a5, 0);
        }

        @JavascriptInterface
        public void newsaction(int actionType, String url, String androidaction) {
            LogUtils.d("newsaction" + actionType + "===" + url + "====" + androidaction);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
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
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public CollectionPresenter initPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public Context getMContext() {
        return NewsDetailsActivity.this;
    }

    @Override
    protected void initViews() {
        // Language falls back to zh when none is stored, and is then embedded in the JSON value of
        // the clientinfo header.
        String language = LanguageUtils.getLanguage(BaseApplication.appContext) == null ? "zh" : LanguageUtils.getLanguage(BaseApplication.appContext);
        headers.put("clientinfo", "{\"devid\":\"DEVICE_ID_PLACEHOLDER\",\"token\":\"\",\"language\":\"" + language + "\"}");

        setLeftBackView();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        activityTitle = getIntent().getStringExtra("activity_title");
        if (!CommonUtils.isEmpty(activityTitle)) {
            setCenterTitleName(activityTitle);
        }
        newsUrl = getIntent().getStringExtra("news_url");
        newsId = getIntent().getIntExtra("news_id", 0);
        newsType = getIntent().getIntExtra("news_type", 0);
        // The collection lookup runs only for a positive news_type and a logged-in user; otherwise
        // collected stays false and no right-hand icon is set.
        if (newsType > 0) {
            if (!CommonUtils.isEmpty(BaseApplication.getLoginUserId())) {
                presenter.isCollection(UserManager.getUserId(), newsId, newsType);
            }
        }
        LogUtils.d("newsUrl====" + newsUrl);
        try {
            // Build.VERSION.SDK is a string, so the parse is wrapped in try/catch and a bad value
            // only skips the hardware-acceleration flag.
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            LogUtils.d("Exception" + e.getMessage());
        }
        initWebView();
    }

    private void initWebView() {
        mWebView.setWebViewClient(new NewsWebViewClient(NewsDetailsActivity.this));
        mWebView.setWebChromeClient(new ProgressChromeClient(NewsDetailsActivity.this));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript must stay enabled for the androidtzgh bridge and the btEvent script to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go into app-private directories created by getDir.
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 注入js函数监听
        mWebView.addJavascriptInterface(new JsBridge(this), "androidtzgh");
        // 加载相应的URL
        mWebView.loadUrl(ApiEndpoints.page(newsUrl),headers);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync(); //同步cookie
    }

    // Collects the article's image URLs and opens the preview when one is tapped
    void btEvent(WebView view) {
        // The script reads only the first element with class textblock and fails inside the page
        // if there is none. By the time of a click, imgUrl holds every image, since all handlers
        // share that one variable, so openImage receives the full SLQXE-joined list plus the
        // tapped src.
        view.loadUrl("javascript:(function () {\n" +
                "            var contentbox = document.getElementsByClassName(\"textblock\")[0];\n" +
                "            var objs = contentbox.getElementsByTagName(\"img\");\n" +
                "            var imgUrl = \"\";\n" +
                "            var isShow = true;\n" +
                "            for (var i = 0; i < objs.length; i++) {\n" +
                "                imgUrl += objs[i].src + 'SLQXE';" +
                "                isShow = true;" +
                "                objs[i].onclick = function () {\n" +
                "                    window.androidtzgh.openImage(imgUrl, this.src);\n" +
                "                }\n" +
                "            }\n" +
                "        })()");
    }

    @Override
    public void showCollection(Boolean isColloected) {
        // A null answer leaves both the flag and the icon unchanged.
        if (isColloected == null) {
            return;
        }
        this.collected = isColloected;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned, this);
        } else {
            setRightImage(R.mipmap.icon_uncollect, this);
        }
    }

    @Override
    public void changeCollection() {
        // Flips the local flag after a toggle instead of reloading it, so the flag stays correct
        // only if the server change matched the value onClick sent.
        collected = !collected;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned, this);
        } else {
            setRightImage(R.mipmap.icon_uncollect, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reuses this instance and loads its data URI with the same headers. Intents
        // without data are ignored, and so are calls made after onDestroy has nulled the view.
        if (intent != null && mWebView != null && intent.getData() != null) {

            mWebView.loadUrl(ApiEndpoints.page(intent.getData().toString()), headers);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_back:
                // Sends 0 when the article is currently collected and 1 when it is not, i.e. the
                // requested new state; the flag itself changes only when changeCollection is
                // called.
                presenter.addCollection(UserManager.getUserId(), newsId, newsType, collected ? 0 : 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is nulled so the null
        // checks in onKeyDown and onNewIntent skip it.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

}
