/*
 * Forwards a WebView's load progress, 0 to 100 as WebChromeClient reports it, to the progress
 * indicator of the NewsDetailsActivity it was built with.
 */
package com.melrivo.app.view.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {


    final NewsDetailsActivity activity;

    ProgressChromeClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.indicator.setProgress(newProgress);
    }
}
