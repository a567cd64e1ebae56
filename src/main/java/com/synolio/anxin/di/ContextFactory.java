/*
 * Dagger factory that returns the Context held by a NetworkModule.
 */
package com.synolio.anxin.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    private final NetworkModule module;

    public ContextFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // A null Context stored in the module makes this throw NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNull(
                module.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(NetworkModule module) {
        return new ContextFactory(module);
    }
}
