/*
 * Toggles the activity's indicator as pages start and finish, and calls the activity's btEvent
 * with the WebView after every finished page. Both URL-override callbacks follow one routing
 * order: a URL containing ".pdf" anywhere goes to PDFActivity, then http or https URLs are
 * reloaded in mWebView with the activity's headers, and any other scheme is offered to the system.
 */
package com.melrivo.app.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;

/**
 * Drives the loading indicator of NewsDetailsActivity and sends each followed link to
 * PDFActivity, back into the activity's own WebView, or to the system for non-web schemes.
 */
class NewsWebViewClient extends WebViewClient {
    /**
     * Holds no state of its own; it reads the indicator, mWebView and headers fields straight from
     * this activity.
     */
    final NewsDetailsActivity activity;

    NewsWebViewClient(NewsDetailsActivity newsDetailsActivity) {
        activity = newsDetailsActivity;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.indicator.setVisibility(View.GONE);
        activity.btEvent(view);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.indicator.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below Lollipop this overload routes nothing but still returns true, so the WebView does
        // not load the request itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.debug("shouldOverrideUrlLoading==" + request.getUrl().toString());
            if (!CommonUtils.isEmpty(request.getUrl().toString())) {
                if (request.getUrl().toString().contains(".pdf")) {
                    activity.startActivity(new Intent(activity, PDFActivity.class).putExtra("pdf_url", request.getUrl().toString()).putExtra("pdf_name", ""));
                } else if (isWebUrl(request.getUrl().toString())) {
                    activity.mWebView.loadUrl(request.getUrl().toString(), activity.headers);

                } else {
                    openExternally(request.getUrl().toString());
                }
            }
        }
        // Returning true keeps the WebView from following the link on its own; web links reach it
        // only through the loadUrl call above, which carries the activity's headers.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug("shouldOverrideUrlLoading22" + url);
        // Uses the same routing as the request-based overload, for the older String callback.
        if (!CommonUtils.isEmpty(url)) {
            if (url.contains(".pdf")) {
                activity.startActivity(new Intent(activity, PDFActivity.class).putExtra("pdf_url", url).putExtra("pdf_name", ""));
            } else if (isWebUrl(url)) {
                activity.mWebView.loadUrl(url, activity.headers);

            } else {
                openExternally(url);
            }
        }
        return true;

    }

    private boolean isWebUrl(String url) {
        // A URL with no scheme, such as "page.html", gives a null scheme and so counts as not web.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void openExternally(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtils.debug("No app to open " + url);
        }
    }
}
