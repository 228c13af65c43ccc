package com.melrivo.app.net.cookie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cookies the server sets are kept per host across restarts, replaced by name, and dropped once expired. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieJarTest {

    private static final HttpUrl URL = HttpUrl.get("http://127.0.0.1:8080/taxi/applogin/userLogin");

    private static PersistentCookieJar newJar() {
        return new PersistentCookieJar(new SharedPrefsCookieStore(RuntimeEnvironment.getApplication()));
    }

    private static Cookie cookie(String name, String value, long expiresAt) {
        return new Cookie.Builder().name(name).value(value).domain(URL.host()).path("/").expiresAt(expiresAt).build();
    }

    @Test
    public void keepsCookiesAcrossRestartsAndReplacesByName() {
        long later = System.currentTimeMillis() + 3_600_000;
        newJar().saveFromResponse(URL, Arrays.asList(cookie("session", "a", later), cookie("lang", "zh", later)));
        newJar().saveFromResponse(URL, Collections.singletonList(cookie("session", "b", later)));

        List<Cookie> cookies = newJar().loadForRequest(URL);

        assertEquals(2, cookies.size());
        for (Cookie c : cookies) {
            assertEquals(c.name().equals("session") ? "b" : "zh", c.value());
        }
    }

    @Test
    public void dropsExpiredCookiesAndOtherHosts() {
        newJar().saveFromResponse(URL, Collections.singletonList(cookie("old", "x", System.currentTimeMillis() - 1000)));

        assertTrue(newJar().loadForRequest(URL).isEmpty());
        newJar().saveFromResponse(URL, Collections.singletonList(cookie("s", "1", System.currentTimeMillis() + 60_000)));
        assertTrue(newJar().loadForRequest(HttpUrl.get("http://localhost:8080/taxi/")).isEmpty());
    }
}
