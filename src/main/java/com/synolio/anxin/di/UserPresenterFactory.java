/*
 * Builds a UserPresenter on each get() by asking the Context provider and then the ImageDataView
 * provider. It passes both to UserPresenterModule.createUserPresenter, so the presenter gets
 * exactly the objects those providers return.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.UserPresenter;
import com.synolio.anxin.view.ImageDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {

    private final UserPresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ImageDataView> viewProvider;

    public UserPresenterFactory(UserPresenterModule module, Provider<Context> contextProvider, Provider<ImageDataView> viewProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public UserPresenter get() {
        // Arguments are evaluated left to right, so the context provider is asked before the view
        // provider. Each call yields a new presenter, and a null result raises
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createUserPresenter(
                        contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static creator wraps the constructor so callers can hold the result as a plain Factory.
     */
    public static Factory<UserPresenter> create(UserPresenterModule module, Provider<Context> contextProvider,
                                              Provider<ImageDataView> viewProvider) {
        return new UserPresenterFactory(module, contextProvider, viewProvider);
    }
}
