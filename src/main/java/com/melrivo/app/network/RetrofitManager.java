/*
 * Builds the single ApiService the app calls through getInstance().getService(). It wraps an
 * OkHttp client that has two-minute timeouts, body logging, cookies kept in shared preferences, a
 * header interceptor and its own TLS socket factory. Retrofit sits on top with a Gson-backed JSON
 * converter and an RxJava 2 adapter.
 */
package com.melrivo.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrivo.app.BaseApplication;
import com.melrivo.app.net.cookie.PersistentCookieJar;
import com.melrivo.app.net.cookie.SharedPrefsCookieStore;
import com.melrivo.app.network.ssl.SslSocketFactoryImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager
{
    private static final String TAG = "RetrofitManager";
    private ApiService service;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two managers.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(BaseApplication.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * The first getInstance call decides the Context used by the cookie store; a later caller's
     * context is ignored.
     */
    public static RetrofitManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager(context);
                }
            }
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    /**
     * Marked volatile so the unlocked null check never sees a partly built instance.
     */
    private static volatile RetrofitManager instance;

    public RetrofitManager(Context context) {
        SslTrustManager sslTrustManager = new SslTrustManager(RetrofitManager.this);
        SslSocketFactoryImpl sslSocketFactory = new SslSocketFactoryImpl(sslTrustManager);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                                                     .readTimeout(120000L, TimeUnit.MILLISECONDS)
                                                     .connectTimeout(120000L, TimeUnit.MILLISECONDS)
                                                     .addInterceptor(logging)
                                                     .cookieJar(new PersistentCookieJar(new SharedPrefsCookieStore
                                                                                                (context)))
                                                     .addInterceptor(new HeaderInterceptor())
                                                     .sslSocketFactory(sslSocketFactory,sslTrustManager)
                                                     .build();
        // serializeNulls makes Gson write null fields as JSON nulls instead of dropping them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The melrivo.server system property, when set, replaces the default base URL. It must end
        // in a slash, or Retrofit rejects it and cannot resolve the relative paths.
        Retrofit client1 = new Retrofit.Builder()
                 .baseUrl(System.getProperty("melrivo.server", "https://app.example/taxi/"))
                 .addConverterFactory(JsonConverterFactory.create(gson))
                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                 .client(client)
                 .build();
        service = client1.create(ApiService.class);
    }

}
