/*
 * Connects a UserDetailActivity to its inflated layout. bind looks up the avatar image, the
 * nickname field and the submit button by id. It stores the first two in the activity's fields and
 * routes clicks on the avatar and the button to the activity's handlers. unbind clears the stored
 * view fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the avatar field and its click listener. The description string names
    // the field and method that depend on this view, for the library's error when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onAvatarClickEvent'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // fast double tap calls onAvatarClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClickEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    target.mNickNameEditText = finder.castView(view, R.id.id_nickname_editText, "field 'mNickNameEditText'");
    // The submit button is bound only for its click and no field keeps it, which is why unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameEditText = null;
  }
}
