/*
 * ButterKnife binder for the password screen: it stores the old, new and confirm password fields
 * on the target and wires the submit button to target.onClickEvent through a debouncing listener.
 * The submit button is looked up only to attach that listener and is never kept in a field, which
 * is why unbind clears just the three edit texts.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class UpdatePwdActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.UpdatePwdActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.id_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    target.mNewPwdEditText = finder.castView(view, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    view = finder.findRequiredView(source, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    target.mConfirmPwdEditText = finder.castView(view, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    // The description names only the method, since no field holds this button.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPasswordEditText = null;
    target.mNewPwdEditText = null;
    target.mConfirmPwdEditText = null;
  }
}
