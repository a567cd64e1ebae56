/*
 * Connects RoomTypeAdapter's holder to its row layout. bind looks up the required check image
 * view, room name text view and price text view by id and stores them in the matching holder
 * fields. unbind sets all three fields back to null, so the holder no longer refers to views of a
 * discarded layout.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RoomTypeAdapter$ViewHolder$$ViewBinder<T extends RoomTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_check_imageView, "field 'mCheckImageView'");
    target.mCheckImageView = finder.castView(view, R.id.id_check_imageView, "field 'mCheckImageView'");
    view = finder.findRequiredView(source, R.id.id_room_number_textView, "field 'mRoomNumberTextView'");
    target.mRoomNumberTextView = finder.castView(view, R.id.id_room_number_textView, "field 'mRoomNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckImageView = null;
    target.mRoomNumberTextView = null;
    target.mRoomPriceTextView = null;
  }
}
