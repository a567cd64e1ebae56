/*
 * Dagger factory that builds a Retrofit by asking the OkHttpClient provider for a client and
 * passing it to NetworkModule.createRetrofit.
 */
package com.synolio.anxin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {

    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Both the client provider and createRetrofit run on every call, so each Retrofit gets
        // whatever client the provider returns at that moment. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createRetrofit(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule module,
                                           Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, okHttpClientProvider);
    }
}
