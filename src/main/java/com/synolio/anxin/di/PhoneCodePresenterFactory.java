/*
 * Builds a PhoneCodePresenter on each get() by asking the Context provider and then the
 * CountdownView provider. It passes both to PhoneCodePresenterModule.createPhoneCodePresenter, so
 * the presenter gets exactly the objects those providers return.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.PhoneCodePresenter;
import com.synolio.anxin.view.CountdownView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodePresenterFactory implements Factory<PhoneCodePresenter> {

    private final PhoneCodePresenterModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CountdownView> viewProvider;

    public PhoneCodePresenterFactory(PhoneCodePresenterModule module, Provider<Context> contextProvider, Provider<CountdownView> viewProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PhoneCodePresenter get() {
        // Arguments are evaluated left to right, so the context provider is asked before the view
        // provider. Each call yields a new presenter, and a null result raises
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createPhoneCodePresenter(
                        contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static creator wraps the constructor so callers can hold the result as a plain Factory.
     */
    public static Factory<PhoneCodePresenter> create(PhoneCodePresenterModule module, Provider<Context> contextProvider,
                                              Provider<CountdownView> viewProvider) {
        return new PhoneCodePresenterFactory(module, contextProvider, viewProvider);
    }
}
