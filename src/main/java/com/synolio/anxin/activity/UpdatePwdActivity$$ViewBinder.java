/*
 * Binds the change-password form's three text fields and their three TextInputLayout wrappers to
 * the activity's fields. It also sends taps on the submit button to onClickEvent through a
 * debouncing listener. Unbinding nulls all six fields; the submit button has only a click binding
 * and no field.
 */
package com.synolio.anxin.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * 修改密码
 */
public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the quoted field, when the layout lacks the id, so a
    // renamed id fails at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.id_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) finder.castView(view, R.id.id_password_edittext, "field 'mPasswordEditText'");
    view = (View) finder.findRequiredView(source, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    target.mNewPwdEditText = (EditText) finder.castView(view, R.id.id_new_pwd_edittext, "field 'mNewPwdEditText'");
    view = (View) finder.findRequiredView(source, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    target.mConfirmPwdEditText = (EditText) finder.castView(view, R.id.id_confirm_pwd_edittext, "field 'mConfirmPwdEditText'");
    // The wrappers are bound separately from their EditTexts, because onCreate passes them to
    // InputLayoutHelper.
    view = (View) finder.findRequiredView(source, R.id.id_oldPwd_input_layout, "field 'mOldPwdInputLayout'");
    target.mOldPwdInputLayout = (TextInputLayout) finder.castView(view, R.id.id_oldPwd_input_layout, "field 'mOldPwdInputLayout'");
    view = (View) finder.findRequiredView(source, R.id.id_newPwd_input_layout, "field 'mNewPwdInputLayout'");
    target.mNewPwdInputLayout = (TextInputLayout) finder.castView(view, R.id.id_newPwd_input_layout, "field 'mNewPwdInputLayout'");
    view = (View) finder.findRequiredView(source, R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'");
    target.mConfirmPwdInputLayout = (TextInputLayout) finder.castView(view, R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'");
    // No field is stored for the submit view; only its click handler is set.
    view = (View) finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    // A repeat tap that arrives before the first has been dispatched is dropped, so one tap sends
    // at most one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All six fields are cleared; the submit view's listener stays attached.
    target.mPasswordEditText = null;
    target.mNewPwdEditText = null;
    target.mConfirmPwdEditText = null;
    target.mOldPwdInputLayout = null;
    target.mNewPwdInputLayout = null;
    target.mConfirmPwdInputLayout = null;
  }
}
