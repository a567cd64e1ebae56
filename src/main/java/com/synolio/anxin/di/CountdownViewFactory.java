/*
 * Dagger factory that returns the CountdownView handed to a PhoneCodePresenterModule at
 * construction.
 */
package com.synolio.anxin.di;

import com.synolio.anxin.view.CountdownView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountdownViewFactory implements Factory<CountdownView> {

    private final PhoneCodePresenterModule module;

    public CountdownViewFactory(PhoneCodePresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CountdownView get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below, so the view must be supplied first.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CountdownView> create(PhoneCodePresenterModule module) {
        return new CountdownViewFactory(module);
    }
}
