/*
 * Builds a second shared Retrofit instance for uploads. It is configured like ApiClient's instance
 * but has its own base URL, its own static cache and much longer timeouts. The interceptor adds
 * the session token header to each request.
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

public class ApiUpload extends Activity {

    private static Retrofit retrofit = null;


    // The system property rico.upload.url points the client at another server, such as the replacement
    // in stubs/.
    public static final String BASE_URL = System.getProperty("rico.upload.url", "https://app.survey.example/api/");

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
        // Connect and read timeouts are 100 minutes each, against 5 in ApiClient, so a stalled
        // request can wait that long before it fails.
        builder.connectTimeout(100, TimeUnit.MINUTES);
        builder.readTimeout(100, TimeUnit.MINUTES);
        OkHttpClient okHttpClient = builder.build();

        RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory.create();
        // Only the first call builds and caches the instance, with that call's client and
        // SessionToken. Later calls return the cached instance unchanged.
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
