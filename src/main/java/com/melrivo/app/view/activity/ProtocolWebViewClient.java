/*
 * A web view client for the protocol screen that reveals the activity's layout once a page
 * finishes loading.
 */
package com.melrivo.app.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
    final ProtocolActivity activity;

    ProtocolWebViewClient(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Super runs first so the base client's handling happens before the layout is shown.
        super.onPageFinished(webView, url);
        this.activity.linearLayout.setVisibility(View.VISIBLE);
    }
}
