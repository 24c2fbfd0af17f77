/*
 * Builds, on first use, one shared Retrofit instance for the main API. Each request passes through
 * an OkHttp interceptor that adds a token header from the session, request and response bodies go
 * through Gson, and RxJava call adaptation is registered. Callers pass an Activity so the session
 * token can be looked up, then create services such as ApiConfig from the returned instance.
 */
package com.project.rico.connection.service;

import android.app.Activity;

import com.project.rico.base.session.SessionToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient extends Activity {

    private static Retrofit retrofit = null;
    // The system property rico.api.url points the client at another server, such as the replacement
    // in stubs/.
    public static final String BASE_URL = System.getProperty("rico.api.url", "https://api.survey.example/public/v1/");

    public static Retrofit getClient(Activity activity) {

        final SessionToken token = new SessionToken(activity);

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder()
                        .addHeader("token", token.getToken());
                return chain.proceed(newRequest.build());
            }
        };


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.connectTimeout(5, TimeUnit.MINUTES);
        builder.readTimeout(5, TimeUnit.MINUTES);
        OkHttpClient okHttpClient = builder.build();

        RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory.create();
        // Only the first call builds the instance, using that call's OkHttpClient and
        // SessionToken. Every later call returns the cached instance, whatever activity it passes.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(rxAdapter)
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

}
