/*
 * Sets a clientinfo JSON header on each request that passes through this interceptor, carrying a
 * device id, an empty token and the app language.
 */
package com.melrivo.app.network;

import com.melrivo.app.BaseApplication;
import com.melrivo.app.utils.LanguageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上 clientinfo 头（设备、token、当前语言），格式与第三方登录和协议页相同。
 */
class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String language = BaseApplication.appContext == null ? null : LanguageUtils.getLanguage(BaseApplication.appContext);
        if (language == null) {
            // Without an app context or a stored language, the header says "zh".
            language = "zh";
        }
        // header() replaces any clientinfo header already present.
        Request request = chain.request().newBuilder()
                .header("clientinfo", "{\"devid\":\"YOUR_DEVICE_ID\",\"token\":\"\",\"language\":\"" + language + "\"}")
                .build();
        return chain.proceed(request);
    }
}
