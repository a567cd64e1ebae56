/*
 * Dagger factory that returns the ImageDataView handed to a UserPresenterModule at construction.
 */
package com.synolio.anxin.di;

import com.synolio.anxin.view.ImageDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageDataViewFactory implements Factory<ImageDataView> {

    private final UserPresenterModule module;

    public ImageDataViewFactory(UserPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ImageDataView get() {
        // A module built with a null view makes this throw NullPointerException with the message
        // below, so the view must be supplied first.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageDataView> create(UserPresenterModule module) {
        return new ImageDataViewFactory(module);
    }
}
