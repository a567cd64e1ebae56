/*
 * Connects RoomBedListAdapter's holder to its row layout. bind looks up the required bed count
 * text view and check image view by id and stores them in mBedCountTextView and mCheckImageView.
 * unbind sets both fields back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RoomBedListAdapter$ViewHolder$$ViewBinder<T extends RoomBedListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
