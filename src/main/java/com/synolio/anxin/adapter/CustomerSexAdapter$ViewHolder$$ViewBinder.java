/*
 * Fills the name text and check mark fields of a sex option row holder and clears them again. bind
 * looks up each required id in source and casts it to the field's type, failing with the quoted
 * field name if either is missing; unbind nulls both.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CustomerSexAdapter$ViewHolder$$ViewBinder<T extends CustomerSexAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_bed_count_textView, "field 'mBedCountTextView'");
    target.mBedCountTextView = finder.castView(view, R.id.id_bed_count_textView, "field 'mBedCountTextView'");
    view = finder.findRequiredView(source, R.id.id_check_imageView, "field 'mCheckImageView'");
    target.mCheckImageView = finder.castView(view, R.id.id_check_imageView, "field 'mCheckImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mBedCountTextView = null;
    target.mCheckImageView = null;
  }
}
