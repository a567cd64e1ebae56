/*
 * Wires a charge row holder to its item layout: bind fills the checkbox and amount-text fields and
 * sends clicks on the row view to onClickEvent. unbind nulls the two fields and leaves the click
 * listener in place.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ChargeListAdapter$ViewHolder$$ViewBinder<T extends ChargeListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_checkbox_view, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.id_checkbox_view, "field 'mCheckBox'");
        view = finder.findRequiredView(source, R.id.id_charge_textView, "field 'mChargeTextView'");
        target.mChargeTextView = finder.castView(view, R.id.id_charge_textView, "field 'mChargeTextView'");
        // The row view is looked up only to attach the listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
        // Clicks pass through a debouncing listener, so quick repeat taps do not open the detail
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCheckBox = null;
        target.mChargeTextView = null;
    }
}
