/*
 * Dagger factory that produces an OkHttpClient by calling NetworkModule.createOkHttpClient.
 */
package com.synolio.anxin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkModule module;

    public OkHttpClientFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a fresh client, so two get() calls give two clients with separate
        // connection pools unless the caller scopes the result.
        return Preconditions.checkNotNull(
                module.createOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module) {
        return new OkHttpClientFactory(module);
    }
}
