/*
 * Builds the Retrofit instance the presenters create their API services from. The base URL comes
 * from the System property "gaokao.baseUrl" (default http://localhost:8080/); answers are parsed
 * with Gson and calls are returned as RxJava2 Observables. Every request carries the saved user
 * token in the "token" header once the user has logged in, which is how the server knows the
 * user for calls whose parameters don't name one.
 */
package com.pelrolia.gaokaoexam.http;

import android.text.TextUtils;

import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.app.AppContext;
import com.pelrolia.gaokaoexam.util.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static final String BASE_URL_PROPERTY = "gaokao.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    public static final String TOKEN_HEADER = "token";

    private static final int TIMEOUT_SECONDS = 20;

    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    private RetrofitFactory() {
    }

    /**
     * Returns the shared instance; it is built again when the base URL property has changed since
     * the last call.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
        }
        return sRetrofit;
    }

    /**
     * Relative paths resolve against the base URL only when it ends with a slash, so one is added
     * when missing.
     */
    static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = DEFAULT_BASE_URL;
        }
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * Adds the token header when a token is saved; requests made before login go out without it.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = readToken();
            if (!TextUtils.isEmpty(token) && request.header(TOKEN_HEADER) == null) {
                request = request.newBuilder().header(TOKEN_HEADER, token).build();
            }
            return chain.proceed(request);
        }

        private String readToken() {
            if (AppContext.getInstance() == null) {
                return null;
            }
            return AccountInfo.getUserToken(SPUtils.getInstance(AppContext.getInstance()));
        }
    }
}
