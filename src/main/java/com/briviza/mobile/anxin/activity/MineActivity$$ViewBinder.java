/*
 * Connects MineActivity to its layout by storing the avatar, nickname and address views in the
 * target's fields, then giving six clickable views listeners that all pass the clicked view to
 * onClickEvent. The target switches on the view id, so all six ids must also be cases there.
 * unbind only sets the three view fields to null and leaves the listeners on their views.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    target.mNickNameTextView = finder.castView(view, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    // The description string names the method the listener serves, so a missing id shows in the
    // error which handler could not be wired.
    view = finder.findRequiredView(source, R.id.id_about_textView, "method 'onClickEvent'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onClickEvent once. Each of the six listeners below
    // works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_suggest_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_logout_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_modify_pwd_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_profile_item_view, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_switch_room_textView, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay attached to their
    // views.
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mAddressTextView = null;
  }
}
