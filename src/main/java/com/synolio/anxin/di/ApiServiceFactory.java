/*
 * Supplies ApiService instances to Dagger. Each get() takes a Retrofit from the injected provider
 * and passes it to NetworkModule.createApiService, so the service is built with whatever Retrofit
 * that provider yields.
 */
package com.synolio.anxin.di;

import com.synolio.anxin.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {

    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument first
        // shows up as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // The Retrofit provider is asked again on every call, and a null result from the module
        // raises NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
                module.createApiService(
                        retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(NetworkModule module,
                                             Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
