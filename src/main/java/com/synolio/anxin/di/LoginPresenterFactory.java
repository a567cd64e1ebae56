/*
 * Builds a LoginPresenter on each get() by asking the Context provider and then the LoadingView
 * provider. It passes both to LoginPresenterModule.createLoginPresenter, so the presenter gets
 * exactly the objects those providers return.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.LoginPresenter;
import com.synolio.anxin.view.LoadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {

    private final LoginPresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LoadingView> viewProvider;

    public LoginPresenterFactory(LoginPresenterModule module, Provider<Context> contextProvider, Provider<LoadingView> viewProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        // Arguments are evaluated left to right, so the context provider is asked before the view
        // provider. Each call yields a new presenter unless the module caches one.
        return Preconditions.checkNotNull(
                module.createLoginPresenter(
                        contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static creator wraps the constructor so callers can hold the result as a plain Factory.
     */
    public static Factory<LoginPresenter> create(LoginPresenterModule module, Provider<Context> contextProvider,
                                              Provider<LoadingView> viewProvider) {
        return new LoginPresenterFactory(module, contextProvider, viewProvider);
    }
}
