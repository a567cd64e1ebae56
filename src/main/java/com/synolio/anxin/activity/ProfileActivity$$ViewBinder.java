/*
 * Wires the profile layout into a ProfileActivity. bind looks up each required view by resource
 * id, casts it into the matching field, and attaches debounced click listeners that call
 * onAvatarClickEvent and onButtonClickEvent. unbind nulls the same six fields. bind needs the
 * layout already set, since findRequiredView fails on an id that isn't there.
 */
package com.synolio.anxin.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the avatar field and its click listener. The description string is
    // what ButterKnife reports if the id is missing.
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onAvatarClickEvent'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    // A DebouncingOnClickListener ignores further taps that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClickEvent();
      }
    });
    target.mNickNameEditText = finder.castView(finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'"), R.id.id_nickname_editText, "field 'mNickNameEditText'");
    target.mPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.id_password_edittext, "field 'mPasswordEditText'"), R.id.id_password_edittext, "field 'mPasswordEditText'");
    target.mConfirmPwdEditText = finder.castView(finder.findRequiredView(source, R.id.id_confirm_pwd_editText, "field 'mConfirmPwdEditText'"), R.id.id_confirm_pwd_editText, "field 'mConfirmPwdEditText'");
    target.mPwdInputLayout = finder.castView(finder.findRequiredView(source, R.id.id_pwd_input_layout, "field 'mPwdInputLayout'"), R.id.id_pwd_input_layout, "field 'mPwdInputLayout'");
    target.mConfirmPwdInputLayout = finder.castView(finder.findRequiredView(source, R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'"), R.id.id_confirmPwd_input_layout, "field 'mConfirmPwdInputLayout'");
    // The register button gets a listener but no field, so its view is looked up without a cast.
    view = finder.findRequiredView(source, R.id.id_register_button, "method 'onButtonClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClickEvent();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmPwdEditText = null;
    target.mPwdInputLayout = null;
    target.mConfirmPwdInputLayout = null;
  }
}
