/*
 * Checks the confidentiality protocol page that comes before the project manager. It loads the
 * server's agreement page with a clientinfo header. The agree row stays hidden until the page
 * reports it has finished. Entering is enabled only by the checkbox, and then the consent is
 * stored and the project manager opens. A fresh app state and a logged-in user are set up first,
 * so no earlier consent is stored.
 */
package com.melrivo.app.view.activity;

import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confidentiality protocol before the project manager: the page, then the agree row, then the stored consent. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // freshStart gives back the server, whose base URL the expected page address is built
        // from.
        server = freshStart();
        logIn("buyer01", 1);
    }

    @Test
    public void agreeingAfterThePageHasLoadedStoresTheConsentAndOpensTheProjectManager() throws Exception {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView web = protocol.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(server.baseUrl() + "appindex/5", shadow.getLastLoadedUrl());
        // The clientinfo header is JSON that must carry a language key.
        assertTrue(shadow.getLastAdditionalHttpHeaders().get("clientinfo").contains("\"language\""));
        try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议与隐私政策"));
        }
        // Until the page has finished loading, the agree row is GONE.
        assertEquals(View.GONE, protocol.linearLayout.getVisibility());

        // The shadow web view never finishes on its own, so the page-finished callback is invoked
        // by hand.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, protocol.linearLayout.getVisibility());
        assertFalse(protocol.buttonEnter.isEnabled());
        protocol.checkBox.performClick();
        assertTrue(protocol.buttonEnter.isEnabled());
        protocol.buttonEnter.performClick();

        // The consent is read under the key exactly as the screen stores it,
        // "1agree_secret_protocol", in the taxi_sp preferences.
        assertTrue(SPUtils.getInstance("taxi_sp").getBoolean("1agree_secret_protocol", false));
        assertEquals(ProjectManagerActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(protocol.isFinishing());
    }
}
