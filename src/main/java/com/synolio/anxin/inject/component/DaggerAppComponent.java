/*
 * Builds the application graph from a NetworkModule, in three links: the OkHttp client feeds
 * Retrofit, and Retrofit feeds ApiService. The builder refuses to build without the module. Every
 * link is wrapped in DoubleCheck, so nothing is made until getApiService is first called. From
 * then on, every call returns the same ApiService over the same client.
 */
package com.synolio.anxin.inject.component;

import com.synolio.anxin.api.ApiService;
import com.synolio.anxin.di.ApiServiceFactory;
import com.synolio.anxin.di.NetworkModule;
import com.synolio.anxin.di.OkHttpClientFactory;
import com.synolio.anxin.di.RetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Written by hand over the checked-in factories, in the form dagger-compiler gives a component:
 * each binding is built once and kept.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Set once by initialize. Each provider keeps its single instance after the first get.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiService> apiServiceProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these lines matters, because each factory takes the provider assigned on the
     * line before it. Swapping two lines would hand a factory a field that is still null.
     */
    private void initialize(final Builder builder) {
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, okHttpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
    }

    @Override
    public ApiService getApiService() {
        // The first call walks the chain (client, then Retrofit, then ApiService); later calls
        // return the cached instance.
        return apiServiceProvider.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        public AppComponent build() {
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException from checkNotNull. That leaves
         * build's check to catch only a builder whose setter was never called.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
