/*
 * Adapts SharedPrefsCookieStore to OkHttp's CookieJar: cookies from each response are merged into
 * the store, and each request gets the stored, unexpired cookies that match its URL.
 */
package com.melrivo.app.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 用 SharedPrefsCookieStore 保存和读取 cookie 的 CookieJar
 */
public class PersistentCookieJar implements CookieJar {
    private final SharedPrefsCookieStore store;

    public PersistentCookieJar(SharedPrefsCookieStore store) {
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.saveAll(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.load(url);
    }
}
