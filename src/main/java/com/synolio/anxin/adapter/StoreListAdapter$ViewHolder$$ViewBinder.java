/*
 * Wires the seven views of a store row into the holder: checkbox, title, tag view, address,
 * distance, remark and price. Every id is required, so a row layout missing one fails the bind,
 * naming the quoted field. castView casts each view to the field's declared type, including the
 * custom tag view. unbind clears all seven fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class StoreListAdapter$ViewHolder$$ViewBinder<T extends StoreListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_store_checkbox, "field 'mStoreCheckBox'");
    target.mStoreCheckBox = finder.castView(view, R.id.id_store_checkbox, "field 'mStoreCheckBox'");
    view = finder.findRequiredView(source, R.id.id_store_title_textView, "field 'mStoreTitleTextView'");
    target.mStoreTitleTextView = finder.castView(view, R.id.id_store_title_textView, "field 'mStoreTitleTextView'");
    // The tag field is bound to id_store_remark_textView. The separate remark field uses
    // id_book_remark_textView.
    view = finder.findRequiredView(source, R.id.id_store_remark_textView, "field 'mStoreTagView'");
    target.mStoreTagView = finder.castView(view, R.id.id_store_remark_textView, "field 'mStoreTagView'");
    view = finder.findRequiredView(source, R.id.id_store_address_textView, "field 'mStoreAddressTextView'");
    target.mStoreAddressTextView = finder.castView(view, R.id.id_store_address_textView, "field 'mStoreAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_book_distance_textView, "field 'mBookDistanceTextView'");
    target.mBookDistanceTextView = finder.castView(view, R.id.id_book_distance_textView, "field 'mBookDistanceTextView'");
    view = finder.findRequiredView(source, R.id.id_book_remark_textView, "field 'mBookRemarkTextView'");
    target.mBookRemarkTextView = finder.castView(view, R.id.id_book_remark_textView, "field 'mBookRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the holder drops its references to the row's views.
    target.mStoreCheckBox = null;
    target.mStoreTitleTextView = null;
    target.mStoreTagView = null;
    target.mStoreAddressTextView = null;
    target.mBookDistanceTextView = null;
    target.mBookRemarkTextView = null;
    target.mRoomPriceTextView = null;
  }
}
