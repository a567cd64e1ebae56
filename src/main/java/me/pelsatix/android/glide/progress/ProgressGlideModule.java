/*
 * Registers a Glide loader whose HTTP downloads report progress. An OkHttp network interceptor
 * replaces each response body with a ProgressResponseBody that reports to a ProgressDispatcher.
 * The resulting client backs the GlideUrl-to-InputStream loader factory registered here.
 */
package me.pelsatix.android.glide.progress;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * 解析前支持进度回调
 */
public class ProgressGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(createInterceptor(new ProgressDispatcher()))
                .build();
        glide.register(GlideUrl.class, InputStream.class, new ProgressModelLoader.ProgressLoaderFactory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    private static Interceptor createInterceptor(final ProgressListener listener) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Progress is counted only as the wrapped body is read, so callbacks fire while
                // Glide consumes the stream, not during proceed.
                Response response = chain.proceed(request);
                return response.newBuilder().body(
                        new ProgressResponseBody(request.url(), response.body(), listener)
                ).build();
            }
        };
    }

}
