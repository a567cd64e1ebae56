/*
 * Keeps the LoadingView given at construction, for getView, and creates LoginPresenter instances
 * from a context and a view.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.LoginPresenter;
import com.synolio.anxin.view.LoadingView;

public class LoginPresenterModule {

    private LoadingView view;

    public LoginPresenterModule(LoadingView view) {
        this.view = view;
    }

    /**
     * Builds the presenter from the view argument, not from the stored field.
     */
    public LoginPresenter createLoginPresenter(Context context, LoadingView view) {
        return new LoginPresenter(context, view);
    }

    public LoadingView getView() {
        return view;
    }
}
