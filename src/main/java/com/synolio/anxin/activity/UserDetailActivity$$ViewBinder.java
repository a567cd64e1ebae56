/*
 * Binds UserDetailActivity to its layout by looking up required views by id and casting them into
 * the avatar and nickname fields. It also wires debounced click listeners from the avatar and the
 * submit button to the activity's handler methods, and unbind clears both fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar view is both a field and a click target, so it is looked up once and reused for
    // the listener.
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onAvatarClickEvent'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAvatarClickEvent();
      }
    });
    target.mNickNameEditText = finder.castView((View) finder.findRequiredView(source, R.id.id_nickname_editText, "field 'mNickNameEditText'"), R.id.id_nickname_editText, "field 'mNickNameEditText'");
    // The submit button is only a click target, so no field holds it and unbind has nothing of it
    // to clear.
    view = (View) finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickEvent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameEditText = null;
  }
}
