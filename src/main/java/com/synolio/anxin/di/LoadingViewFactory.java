/*
 * Dagger factory that returns the LoadingView handed to a LoginPresenterModule at construction.
 */
package com.synolio.anxin.di;

import com.synolio.anxin.view.LoadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingViewFactory implements Factory<LoadingView> {

    private final LoginPresenterModule module;

    public LoadingViewFactory(LoginPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LoadingView get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below, so the view must be supplied first.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoadingView> create(LoginPresenterModule module) {
        return new LoadingViewFactory(module);
    }
}
