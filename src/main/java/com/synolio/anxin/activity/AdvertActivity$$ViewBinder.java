/*
 * Binds the advert image and countdown label to AdvertActivity's fields and sends taps on both to
 * its onClick. Each lookup is required, so a layout missing either id fails at bind time.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AdvertActivity$$ViewBinder<T extends AdvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_advert_imageView, "field 'mAdvertImageView' and method 'onClick'");
    target.mAdvertImageView = finder.castView(view, R.id.id_advert_imageView, "field 'mAdvertImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView' and method 'onClick'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the two fields; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mAdvertImageView = null;
    target.mTimeTextView = null;
  }
}
