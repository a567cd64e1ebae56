/*
 * Wires the login screen by finding each required view by id and casting it into the matching
 * activity field. Clicks from the login button, forgot-password text, register text and protocol
 * text are all routed to the activity's onClickEvent. A missing id fails with the quoted
 * description. unbind only clears the fields; the click listeners stay on the views.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.id_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.id_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.id_register_textView, "field 'mReigisterTextView' and method 'onClickEvent'");
    target.mReigisterTextView = finder.castView(view, R.id.id_register_textView, "field 'mReigisterTextView'");
    // The debouncing listener suppresses rapid repeated taps, then forwards the clicked view so
    // that onClickEvent can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickEvent(clickedView);
        }
      });
    // Uses the same field-plus-listener pattern as the register text.
    view = finder.findRequiredView(source, R.id.id_protocal_textView, "field 'mProtocolTextView' and method 'onClickEvent'");
    target.mProtocolTextView = finder.castView(view, R.id.id_protocal_textView, "field 'mProtocolTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickEvent(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.id_copyright_textView, "field 'mCopyrightTextView'");
    target.mCopyrightTextView = finder.castView(view, R.id.id_copyright_textView, "field 'mCopyrightTextView'");
    // The input layout, checkbox and privacy text are plain field bindings with no click handler.
    // The activity reads the checkbox later to decide whether the agreement dialog is needed.
    view = finder.findRequiredView(source, R.id.id_input_layout, "field 'mInputLayout'");
    target.mInputLayout = finder.castView(view, R.id.id_input_layout, "field 'mInputLayout'");
    view = finder.findRequiredView(source, R.id.id_checkbox_view, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.id_checkbox_view, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.id_privacy_textView, "field 'mPrivacyTextView'");
    target.mPrivacyTextView = finder.castView(view, R.id.id_privacy_textView, "field 'mPrivacyTextView'");
    // The login button and the forgot-password text have no field; they are looked up only to
    // attach the click handler.
    view = finder.findRequiredView(source, R.id.id_login_button, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickEvent(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.id_forget_textView, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickEvent(clickedView);
        }
      });
  }

  /**
   * Nulls the eight bound fields. Views reached only for their listeners have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.mPhoneEditText = null;
    target.mPasswordEditText = null;
    target.mReigisterTextView = null;
    target.mProtocolTextView = null;
    target.mCopyrightTextView = null;
    target.mInputLayout = null;
    target.mCheckBox = null;
    target.mPrivacyTextView = null;
  }
}
