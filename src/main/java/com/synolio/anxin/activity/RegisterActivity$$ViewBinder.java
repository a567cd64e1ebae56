/*
 * Attaches the registration screen's views. bind finds each required view by id and stores the
 * phone field, code field, get-code button, login link and agreement link on the target. It routes
 * clicks on those three clickable views, plus the next-step button and clear-text icon, to
 * onClickEvent with the clicked view. unbind clears the five stored fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.id_phone_edittext, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
    target.mPhoneCodeEditText = finder.castView(view, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
    // Every listener passes the clicked view itself, so onClickEvent tells the five sources apart
    // by id.
    view = finder.findRequiredView(source, R.id.id_get_code_button, "field 'mPhoneCodeButton' and method 'onClickEvent'");
    target.mPhoneCodeButton = finder.castView(view, R.id.id_get_code_button, "field 'mPhoneCodeButton'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been handled, so a double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_textView, "field 'mLoginTextView' and method 'onClickEvent'");
    target.mLoginTextView = finder.castView(view, R.id.id_login_textView, "field 'mLoginTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_protocal_textView, "field 'mProtocalTextView' and method 'onClickEvent'");
    target.mProtocalTextView = finder.castView(view, R.id.id_protocal_textView, "field 'mProtocalTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // The next-step button and clear-text icon are looked up only for their clicks and kept in no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.id_next_step_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_cleartext_imageView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneEditText = null;
    target.mPhoneCodeEditText = null;
    target.mPhoneCodeButton = null;
    target.mLoginTextView = null;
    target.mProtocalTextView = null;
  }
}
