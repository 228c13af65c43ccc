/*
 * Loads an agreement page into a WebView with a clientinfo request header, then waits for one of
 * two buttons to set the result and close. No presenter is used. The bound WebView must exist
 * before initViews runs, and it is destroyed in onDestroy.
 */
package com.melrivo.app.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.R;
import com.melrivo.app.constants.ApiEndpoints;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.utils.LanguageUtils;

import java.util.HashMap;

/**
 * 用户协议与隐私政策弹窗：同意返回 RESULT_OK，不同意返回 RESULT_CANCELED，两者都关闭页面。
 */
public class DialogActivity extends BaseMvpActivity implements View.OnClickListener {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_no_agree)
    TextView tvNoAgree;

    @Override
    protected void initViews() {
        // A null language from LanguageUtils falls back to "zh". getLanguage is called twice, once
        // to test the value and once to use it.
        String language = LanguageUtils.getLanguage(BaseApplication.appContext) == null ? "zh" : LanguageUtils.getLanguage(BaseApplication.appContext);
        HashMap<String, String> headers = new HashMap<>();
        // The JSON is built by string concatenation with an empty token, so the language must
        // contain no quote character or the header stops being valid JSON.
        headers.put("clientinfo", "{\"devid\":\"DEVICE_ID_PLACEHOLDER\",\"token\":\"\",\"language\":\"" + language + "\"}");
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(ApiEndpoints.page("http://app.example/taxi/appindex/4"), headers);
        tvAgree.setOnClickListener(this);
        tvNoAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id does nothing: no result is set and the page stays open.
        switch (view.getId()) {
            case R.id.tv_agree:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_no_agree:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
