/*
 * Wires a BookListAdapter.ViewHolder to its layout: bind looks up the five room text views (title,
 * price, type, status and time) by id and stores them, and forwards clicks on the item view to the
 * holder's onClick; unbind clears the five fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class BookListAdapter$ViewHolder$$ViewBinder<T extends BookListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing; castView casts the
    // view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.id_room_title_textView, "field 'mRoomTitleTextView'");
    target.mRoomTitleTextView = finder.castView(view, R.id.id_room_title_textView, "field 'mRoomTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    target.mRoomTypeTextView = finder.castView(view, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_status_textView, "field 'mRoomStatusTextView'");
    target.mRoomStatusTextView = finder.castView(view, R.id.id_room_status_textView, "field 'mRoomStatusTextView'");
    view = finder.findRequiredView(source, R.id.id_room_time_textView, "field 'mRoomTimeTextView'");
    target.mRoomTimeTextView = finder.castView(view, R.id.id_room_time_textView, "field 'mRoomTimeTextView'");
    // The item view gets only a listener, no field; the debouncing wrapper drops rapid repeat
    // clicks before calling onClick.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners stay on the views; only the field references are dropped.
    target.mRoomTitleTextView = null;
    target.mRoomPriceTextView = null;
    target.mRoomTypeTextView = null;
    target.mRoomStatusTextView = null;
    target.mRoomTimeTextView = null;
  }
}
