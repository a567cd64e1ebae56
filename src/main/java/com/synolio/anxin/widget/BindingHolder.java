/*
 * Binds ButterKnife-annotated fields of this holder or its subclasses to views inside the given
 * item view.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * item holder
 */
public class BindingHolder {

    public BindingHolder(Context context, View itemView) {
        ButterKnife.bind(this, itemView);
    }

}
