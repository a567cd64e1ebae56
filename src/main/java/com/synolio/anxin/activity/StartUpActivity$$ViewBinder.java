/*
 * Binds the start-up screen's image and its login and register text views to the activity's
 * fields. It also sends taps on both buttons to the activity's single onClickEvent through
 * debouncing listeners, and unbinding nulls the three fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * StartUp
 */
public class StartUpActivity$$ViewBinder<T extends StartUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.id_imageView, "field 'mImageView'");
    // This view is both a field and a click target, so its description names both; a missing id
    // throws with that text.
    view = (View) finder.findRequiredView(source, R.id.id_login_button, "field 'mLoginTextView' and method 'onClickEvent'");
    target.mLoginTextView = (TextView) finder.castView(view, R.id.id_login_button, "field 'mLoginTextView'");
    // A repeat tap that arrives before the first has been dispatched is ignored, so one tap opens
    // one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_register_button, "field 'mRegisterTextView' and method 'onClickEvent'");
    target.mRegisterTextView = (TextView) finder.castView(view, R.id.id_register_button, "field 'mRegisterTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners remain on the views.
    target.mImageView = null;
    target.mLoginTextView = null;
    target.mRegisterTextView = null;
  }
}
