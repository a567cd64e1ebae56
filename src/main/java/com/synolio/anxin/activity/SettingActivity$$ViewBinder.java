/*
 * Connects SettingActivity to its layout. Five views are stored in fields, and five clickable
 * views (password change, about, logout, clear cache, privacy) all send their clicks to the single
 * onClick, which tells them apart by view id. The clear-cache and privacy rows are wired only for
 * clicks and are not kept in fields. The listeners are debouncing, so taps in quick succession are
 * dropped. unbind nulls the five fields but leaves the listeners on the views.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.id_update_password, "field 'mUpdatePassword' and method 'onClick'");
    target.mUpdatePassword = finder.castView(view, R.id.id_update_password, "field 'mUpdatePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no click listener.
    target.mRemarkTextView = finder.castView(view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'"), R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_about_me, "field 'mAboutMe' and method 'onClick'");
    target.mAboutMe = finder.castView(view, R.id.id_about_me, "field 'mAboutMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_logout_textView, "field 'mLogoutTextView' and method 'onClick'");
    target.mLogoutTextView = finder.castView(view, R.id.id_logout_textView, "field 'mLogoutTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheTextView = finder.castView(view = finder.findRequiredView(source, R.id.id_cache_textView, "field 'mCacheTextView'"), R.id.id_cache_textView, "field 'mCacheTextView'");
    // Looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.id_clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUpdatePassword = null;
    target.mRemarkTextView = null;
    target.mAboutMe = null;
    target.mLogoutTextView = null;
    target.mCacheTextView = null;
  }
}
