/*
 * Connects ProfileActivity to its layout. The avatar image and the three text fields are found by
 * id and assigned to its fields. Clicks on the avatar go to onAvatarClickEvent and clicks on the
 * register button go to onButtonClickEvent. unbind clears the four view fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the quoted text names both in the
    // error for a missing view.
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onAvatarClickEvent'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClickEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    target.mNickNameEditText = finder.castView(view, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    view = finder.findRequiredView(source, R.id.id_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.id_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.id_confirm_pwd_editText, "field 'mConfirmPwdEditText'");
    target.mConfirmPwdEditText = finder.castView(view, R.id.id_confirm_pwd_editText, "field 'mConfirmPwdEditText'");
    // Only a listener is set on the register button; no field keeps it.
    view = finder.findRequiredView(source, R.id.id_register_button, "method 'onButtonClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClickEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmPwdEditText = null;
  }
}
