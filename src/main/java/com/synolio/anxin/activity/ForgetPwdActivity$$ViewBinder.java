/*
 * Wires a ForgetPwdActivity's views into its fields and sends their clicks to its handlers, using
 * the ButterKnife Finder to look up each view by id in the given source. bind must run before the
 * activity reads any of these fields. Four of the five clickable views share onGetCodeClickEvent,
 * which tells them apart by view id. unbind clears the field references only and leaves the click
 * listeners on the views.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the bound layout, so
    // every view listed here must exist in it. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
    target.mPhoneCodeEditText = finder.castView(view, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
    view = finder.findRequiredView(source, R.id.id_get_code_button, "field 'mPhoneCodeButton' and method 'onGetCodeClickEvent'");
    target.mPhoneCodeButton = finder.castView(view, R.id.id_get_code_button, "field 'mPhoneCodeButton'");
    // DebouncingOnClickListener ignores repeat clicks that land before the main thread has
    // finished handling the first, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    target.mNewPwdEditText = finder.castView(view, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    view = finder.findRequiredView(source, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    target.mConfirmPwdEditText = finder.castView(view, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    view = finder.findRequiredView(source, R.id.id_viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.id_viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.id_newPwd_input_layout, "field 'mNewPwdInPutLayout'");
    target.mNewPwdInPutLayout = finder.castView(view, R.id.id_newPwd_input_layout, "field 'mNewPwdInPutLayout'");
    view = finder.findRequiredView(source, R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'");
    target.mConfirmPwdInputLayout = finder.castView(view, R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'");
    // The submit button gets a click binding but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onForgetClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClickEvent(p0);
      }
    });
    // The next-step button and both clear icons are routed to the same handler as the get-code
    // button, and that handler branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.id_next_step_button, "method 'onGetCodeClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_cleartext_imageView, "method 'onGetCodeClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_clearpwd_imageView, "method 'onGetCodeClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClickEvent(p0);
      }
    });
  }

  /**
   * Only the eight fields are nulled. The views keep their listeners, and those listeners still
   * capture target.
   */
  @Override public void unbind(T target) {
    target.mPhoneEditText = null;
    target.mPhoneCodeEditText = null;
    target.mPhoneCodeButton = null;
    target.mNewPwdEditText = null;
    target.mConfirmPwdEditText = null;
    target.mViewFlipper = null;
    target.mNewPwdInPutLayout = null;
    target.mConfirmPwdInputLayout = null;
  }
}
