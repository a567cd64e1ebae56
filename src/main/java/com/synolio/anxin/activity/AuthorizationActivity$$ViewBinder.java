/*
 * Looks up the result icon and text views of an AuthorizationActivity by ID and stores them in its
 * fields. unbind nulls both fields.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AuthorizationActivity$$ViewBinder<T extends com.synolio.anxin.activity.AuthorizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the ID is missing from the layout, and the message names the quoted
    // field.
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.id_imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.id_text_textView, "field 'mTextTextView'");
    target.mTextTextView = finder.castView(view, R.id.id_text_textView, "field 'mTextTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTextTextView = null;
  }
}
