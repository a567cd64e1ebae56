/*
 * Keeps the CountdownView given at construction, for getView, and creates PhoneCodePresenter
 * instances from a context and a view.
 */
package com.synolio.anxin.di;

import android.content.Context;

import com.synolio.anxin.presenter.PhoneCodePresenter;
import com.synolio.anxin.view.CountdownView;

public class PhoneCodePresenterModule {

    private CountdownView view;

    public PhoneCodePresenterModule(CountdownView view) {
        this.view = view;
    }

    /**
     * Builds the presenter from the view argument, not from the stored field, so the two can
     * differ.
     */
    public PhoneCodePresenter createPhoneCodePresenter(Context context, CountdownView view) {
        return new PhoneCodePresenter(context, view);
    }

    public CountdownView getView() {
        return view;
    }
}
