/*
 * Builds the networking chain used for API calls. createOkHttpClient makes the HTTP client,
 * createRetrofit wraps a client with a base URL, JSON conversion and RxJava call adapters, and
 * createApiService turns a Retrofit into an ApiService implementation. Each create method builds a
 * new object per call and keeps no reference to it. The module also hands back the Context it was
 * built with.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.api.ApiService;

import java.util.concurrent.TimeUnit;

import me.pelsatix.android.converter.JsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetworkModule {

    private Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ApiService createApiService(Retrofit retrofit) {
        // Retrofit returns a proxy implementing the ApiService interface, which turns each method
        // call into an HTTP request through the given Retrofit.
        return retrofit.create(ApiService.class);
    }

    public Retrofit createRetrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Relative endpoint paths in ApiService resolve against this base URL; the system property
        // anxin.baseUrl points it at another server (the backend stand-in on this machine).
        builder.baseUrl(System.getProperty("anxin.baseUrl", "https://api.homeservice.example"));
        // JSON bodies are converted by this factory, and the RxJava call adapter lets ApiService
        // methods return Observables instead of Call objects.
        builder.addConverterFactory(JsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }

    public OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor passes requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // 15 second timeouts
        OkHttpClient.Builder buildeder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        // With retryOnConnectionFailure on, OkHttp may retry an attempt after a connection
        // problem, so one call can take longer than a single 15-second timeout.
        return buildeder.build();
    }
}
