/*
 * Builds the shared Retrofit ApiService and builds it again when the logistics.host system
 * property names another host than the last build used. Its OkHttp client keeps cookies in the
 * static cookiesManager store, copying them in from each response and out for each request.
 * Connect, read and write timeouts are all Constants.timeOut seconds.
 */
package com.ellafen.logistics.net.api;

import com.ellafen.logistics.net.base.BaseUrl;
import com.ellafen.logistics.net.base.Constants;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + OkHttp + Gson + RxJava2
 * 服务器地址为 BaseUrl.HOST，系统属性 logistics.host 可指向另一台
 */
public class ApiManager {

    /**
     * 请求带的 cookie 都存在这里，退出登录时清空
     */
    public static CookieManager cookiesManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private static ApiService apiService;
    private static String host;

    public static synchronized ApiService getApiService() {
        String current = System.getProperty("logistics.host", BaseUrl.HOST);
        // Reused while the host is unchanged; after logistics.host changes, the next call builds a
        // new client and service, and callers holding the old one keep using it.
        if (apiService == null || !current.equals(host)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constants.timeOut, TimeUnit.SECONDS)
                    .readTimeout(Constants.timeOut, TimeUnit.SECONDS)
                    .writeTimeout(Constants.timeOut, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            for (Cookie cookie : cookies) {
                                // Only name, value and path are copied; the store files each
                                // cookie under the URI of the request that received it.
                                HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
                                httpCookie.setPath(cookie.path());
                                cookiesManager.getCookieStore().add(url.uri(), httpCookie);
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = new ArrayList<>();
                            for (HttpCookie httpCookie : cookiesManager.getCookieStore().get(url.uri())) {
                                cookies.add(new Cookie.Builder().name(httpCookie.getName()).value(httpCookie.getValue())
                                        .domain(url.host()).path(httpCookie.getPath() == null ? "/" : httpCookie.getPath()).build());
                            }
                            return cookies;
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(BaseUrl.BASEURL.replace(BaseUrl.HOST, current))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded after the build succeeds, so a build that throws leaves host unchanged and
            // the next call tries again.
            host = current;
        }
        return apiService;
    }
}
