/*
 * Assigns RegisterActivity's phone field, code field and get-code button from the views with those
 * ids. Clicks on the get-code and next-step buttons both go to the one onClickEvent handler.
 * unbind clears the three view fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.id_valide_code_edittext, "field 'mPhoneCodeEditText'");
    target.mPhoneCodeEditText = finder.castView(view, R.id.id_valide_code_edittext, "field 'mPhoneCodeEditText'");
    view = finder.findRequiredView(source, R.id.id_get_code_button, "field 'mPhoneCodeButton' and method 'onClickEvent'");
    target.mPhoneCodeButton = finder.castView(view, R.id.id_get_code_button, "field 'mPhoneCodeButton'");
    // The listener is debounced, so a fast double tap on get-code runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClickEvent can tell the two buttons apart by id.
        target.onClickEvent(p0);
      }
    });
    // Only a click listener is set on the next-step button; no field holds it.
    view = finder.findRequiredView(source, R.id.id_next_step_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneEditText = null;
    target.mPhoneCodeEditText = null;
    target.mPhoneCodeButton = null;
  }
}
