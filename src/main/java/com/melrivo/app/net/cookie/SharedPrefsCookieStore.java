/*
 * Keeps cookies in SharedPreferences as one string per host, with one serialized cookie per line.
 * saveAll reads the host's existing cookies through readAll, merges the new ones over them and
 * rewrites the whole string. load reads the same string and filters it by URL match. Both public
 * methods are synchronized, so one save's read, merge and write cannot interleave with another.
 */
package com.melrivo.app.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名把 cookie 存进 SharedPreferences，进程重启后仍然有效。
 */
public class SharedPrefsCookieStore {
    private static final String PREFS_NAME = "cookie_prefs";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences prefs;

    public SharedPrefsCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 同名、同域、同路径的 cookie 被新值替换，已过期的丢弃
     */
    public synchronized void saveAll(HttpUrl url, List<Cookie> cookies) {
        // The LinkedHashMap keeps stored cookies first, in their old order; a new cookie with the
        // same key takes the old one's place.
        Map<String, Cookie> stored = new LinkedHashMap<>();
        for (Cookie cookie : readAll(url)) {
            stored.put(key(cookie), cookie);
        }
        for (Cookie cookie : cookies) {
            stored.put(key(cookie), cookie);
        }
        StringBuilder builder = new StringBuilder();
        long now = System.currentTimeMillis();
        for (Cookie cookie : stored.values()) {
            // A cookie that has already expired, such as one a server sends to delete itself, is
            // left out and so removed.
            if (cookie.expiresAt() > now) {
                if (builder.length() > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(cookie.toString());
            }
        }
        prefs.edit().putString(url.host(), builder.toString()).apply();
    }

    /**
     * 该域名下未过期、且与请求地址匹配的 cookie
     */
    public synchronized List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : readAll(url)) {
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<Cookie> readAll(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String saved = prefs.getString(url.host(), "");
        // An empty string, written when every cookie has expired, means no cookies.
        if (saved.isEmpty()) {
            return cookies;
        }
        long now = System.currentTimeMillis();
        for (String line : saved.split(SEPARATOR)) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
