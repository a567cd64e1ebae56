/*
 * ButterKnife binder for the start-up screen: it stores the image view and the login and register
 * text views on the target, and gives each button a debouncing click listener that calls
 * target.onClickEvent with the clicked view. unbind clears only the three fields; the listeners
 * stay set on the views.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class StartUpActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.StartUpActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.id_imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.id_login_button, "field 'mLoginTextView' and method 'onClickEvent'");
    target.mLoginTextView = finder.castView(view, R.id.id_login_button, "field 'mLoginTextView'");
    // target is declared final so the anonymous listener can capture it; a debouncing listener
    // ignores clicks that come in rapid succession.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_register_button, "field 'mRegisterTextView' and method 'onClickEvent'");
    target.mRegisterTextView = finder.castView(view, R.id.id_register_button, "field 'mRegisterTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickEvent(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mLoginTextView = null;
    target.mRegisterTextView = null;
  }
}
