/*
 * Holds the Android context and an ErrorView-bound view for presenter subclasses; both are set
 * once in the constructor.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.view.ErrorView;

public abstract class BasePresenter2<T extends ErrorView> {
    protected Context context;
    protected T view;

    public BasePresenter2(Context context, T view){
        this.context = context;
        this.view = view;
    }

}
