/*
 * Opens a news article as a user would, from the home tab's list, and checks its web view. The
 * checks cover the loaded URL and its clientinfo header, and the script injected once the page
 * finishes. They also cover links opened in place versus the PDF viewer, and the JavaScript bridge
 * that starts image preview. The WebViewClient callbacks and the bridge method are called by hand
 * on the shadowed WebView, since Robolectric loads no real pages. The star test opens the article
 * several times: as a guest, then logged in, so the icon on each fresh screen shows what the
 * server kept.
 */
package com.melrivo.app.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news page: the server's article with the app's header, links followed in place or to the PDF viewer, image preview, the star. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        // freshStart runs before each test, which the star test relies on to open its first
        // article as a guest.
        freshStart();
    }

    /** Opens the first latest-news row of the home tab (the article with images and a PDF link). */
    private static NewsDetailsActivity openFirstNews() throws Exception {
        MainActivity main = openMainScreen(1);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // The target row's adapter position counts the adapter's header views plus 3. With two
        // headers, for example, the row clicked is position 5.
        row(home, ((BaseQuickAdapter<?, ?>) home.getAdapter()).getHeaderLayoutCount() + 3).performClick();
        return openStarted(NewsDetailsActivity.class);
    }

    @Test
    public void loadsTheArticleWithTheClientHeaderFollowsLinksAndPreviewsItsImages() throws Exception {
        NewsDetailsActivity news = openFirstNews();
        // ShadowWebView records each load call and its headers instead of rendering, which is what
        // the assertions below read.
        ShadowWebView web = shadowOf(news.mWebView);
        String url = web.getLastLoadedUrl();
        assertEquals(server().baseUrl() + "appnews/2", url);
        // The clientinfo header carries a value containing a quoted "devid" key.
        assertTrue(web.getLastAdditionalHttpHeaders().get("clientinfo").contains("\"devid\""));
        List<String> images = Arrays.asList(server().baseUrl() + "img/news_2_1.png", server().baseUrl() + "img/news_2_2.png");
        String guide = server().baseUrl() + "files/guide.pdf";

        WebViewClient client = web.getWebViewClient();
        // Calling onPageFinished by hand hides the loading indicator and loads a javascript: URL
        // that wires the page's images to androidtzgh.openImage.
        client.onPageFinished(news.mWebView, url);
        assertEquals(View.GONE, news.indicator.getVisibility());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl().contains("androidtzgh.openImage"));

        // A link to a PDF is not loaded in place; it starts PDFActivity with the link as
        // EXTRA_PDF_URL.
        client.shouldOverrideUrlLoading(news.mWebView, guide);
        PDFActivity pdf = openStarted(PDFActivity.class);
        assertEquals(guide, pdf.getIntent().getStringExtra(PDFActivity.EXTRA_PDF_URL));
        // Any other link is loaded in the same web view, again with the clientinfo header
        // attached.
        client.shouldOverrideUrlLoading(news.mWebView, server().baseUrl() + "appnews/1");
        assertEquals(server().baseUrl() + "appnews/1", web.getLastLoadedUrl());
        assertTrue(web.getLastAdditionalHttpHeaders().containsKey("clientinfo"));

        Object bridge = web.getJavascriptInterface("androidtzgh");
        // The bridge is found by name and its openImage is called reflectively. setAccessible lets
        // the call work even if the bridge class is not public.
        Method openImage = bridge.getClass().getMethod("openImage", String.class, String.class);
        openImage.setAccessible(true);
        // The first argument joins every image URL with "SLQXE" and adds a trailing separator; the
        // second is the clicked image. Clicking the second of two images shows index "2", so the
        // index is 1-based.
        openImage.invoke(bridge, String.join("SLQXE", images) + "SLQXE", images.get(1));
        ImgPreviewActivity preview = openStarted(ImgPreviewActivity.class);
        assertEquals("2", ((TextView) preview.findViewById(R.id.index)).getText().toString());
    }

    /**
     * Reads back the resource id the star's drawable was created from, so it can be compared with
     * the mipmap ids.
     */
    private static int icon(NewsDetailsActivity news) {
        return shadowOf(((ImageView) news.findViewById(R.id.action_bar_img_right)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theStarShowsForAUserAndKeepsTheCollection() throws Exception {
        NewsDetailsActivity guest = openFirstNews();
        // A guest sees no visible star. Only "not VISIBLE" is checked, so either GONE or INVISIBLE
        // passes.
        assertNotEquals(View.VISIBLE, guest.findViewById(R.id.ll_right_back).getVisibility());

        logIn("buyer01", 1);
        NewsDetailsActivity news = openFirstNews();
        // For a logged-in user the star appears only after the collection status has arrived,
        // hence the wait.
        waitUntil(() -> news.findViewById(R.id.ll_right_back).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_uncollect, icon(news));
        news.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> icon(news) == R.mipmap.icon_colectioned);

        // Reopening builds a new screen, so its icon reflects what the server kept rather than the
        // previous screen's toggle.
        NewsDetailsActivity again = openFirstNews();
        waitUntil(() -> again.findViewById(R.id.ll_right_back).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_colectioned, icon(again));
        again.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> icon(again) == R.mipmap.icon_uncollect);
        NewsDetailsActivity third = openFirstNews();
        waitUntil(() -> third.findViewById(R.id.ll_right_back).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_uncollect, icon(third));
    }
}
