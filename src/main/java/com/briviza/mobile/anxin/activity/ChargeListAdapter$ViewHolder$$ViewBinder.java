/*
 * Binds a charge row's checkbox and label to the ViewHolder's fields, and sends taps on the row's
 * item view to onClickEvent with the tapped view. unbind clears the two fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ChargeListAdapter$ViewHolder$$ViewBinder<T extends ChargeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_checkbox_view, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.id_checkbox_view, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.id_charge_textView, "field 'mChargeTextView'");
    target.mChargeTextView = finder.castView(view, R.id.id_charge_textView, "field 'mChargeTextView'");
    // The tapped view is passed along because onClickEvent reads the charge from the tag of the
    // view it receives.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mChargeTextView = null;
  }
}
