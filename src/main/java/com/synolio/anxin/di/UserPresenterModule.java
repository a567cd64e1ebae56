/*
 * Keeps the ImageDataView given at construction, for getView, and creates UserPresenter instances
 * from a context and a view.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.UserPresenter;
import com.synolio.anxin.view.ImageDataView;

public class UserPresenterModule {

    private ImageDataView view;

    public UserPresenterModule(ImageDataView view) {
        this.view = view;
    }

    /**
     * Builds the presenter from the view argument, not from the stored field.
     */
    public UserPresenter createUserPresenter(Context context, ImageDataView view) {
        return new UserPresenter(context, view);
    }

    public ImageDataView getView() {
        return view;
    }
}
