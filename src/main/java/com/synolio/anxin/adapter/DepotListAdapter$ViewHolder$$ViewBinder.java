/*
 * Looks up the six views of one depot row and stores them in a DepotListAdapter.ViewHolder, then
 * clears them on unbind. The holder's ButterKnife.bind call drives bind, which finds each view by
 * id in the source, casts it to the field's type and assigns it. A missing id makes
 * findRequiredView fail with the quoted field name. unbind nulls exactly the fields that bind set.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class DepotListAdapter$ViewHolder$$ViewBinder<T extends DepotListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup stands alone and reuses the single view variable as scratch, so the order of
    // these pairs does not matter.
    view = finder.findRequiredView(source, R.id.id_depot_imageView, "field 'mDepotImageView'");
    target.mDepotImageView = finder.castView(view, R.id.id_depot_imageView, "field 'mDepotImageView'");
    view = finder.findRequiredView(source, R.id.id_depot_title_textView, "field 'mDepotTitleTextView'");
    target.mDepotTitleTextView = finder.castView(view, R.id.id_depot_title_textView, "field 'mDepotTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_depot_address_textView, "field 'mDepotAddressTextView'");
    target.mDepotAddressTextView = finder.castView(view, R.id.id_depot_address_textView, "field 'mDepotAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_depot_distance_textView, "field 'mDepotDistanceTextView'");
    target.mDepotDistanceTextView = finder.castView(view, R.id.id_depot_distance_textView, "field 'mDepotDistanceTextView'");
    view = finder.findRequiredView(source, R.id.id_depot_remark_textView, "field 'mDepotRemarkTextView'");
    target.mDepotRemarkTextView = finder.castView(view, R.id.id_depot_remark_textView, "field 'mDepotRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_depot_reset_textView, "field 'mDepotResetTextView'");
    target.mDepotResetTextView = finder.castView(view, R.id.id_depot_reset_textView, "field 'mDepotResetTextView'");
  }

  /**
   * Drops every reference to the row's views so the holder no longer keeps the inflated layout.
   */
  @Override public void unbind(T target) {
    target.mDepotImageView = null;
    target.mDepotTitleTextView = null;
    target.mDepotAddressTextView = null;
    target.mDepotDistanceTextView = null;
    target.mDepotRemarkTextView = null;
    target.mDepotResetTextView = null;
  }
}
