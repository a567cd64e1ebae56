/*
 * Binds the twelve views of BookDetailActivity by id. bind finds each required view, failing when
 * the layout lacks it, then casts it to the field's type and assigns it. unbind sets every one of
 * those fields back to null so the activity stops referencing the views.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomView'");
    // mBottomView is declared as a plain View, so no cast is needed.
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mScrollView'");
    // mScrollView is later handed to StateViewHelper.attachTo in the activity.
    target.mScrollView = finder.castView(view, R.id.id_item_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    // The quoted description only labels this field in the error raised when the lookup or the
    // cast fails.
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_address_textView, "field 'mRoomAddressTextView'");
    target.mRoomAddressTextView = finder.castView(view, R.id.id_room_address_textView, "field 'mRoomAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_room_time_textView, "field 'mRoomTimeTextView'");
    target.mRoomTimeTextView = finder.castView(view, R.id.id_room_time_textView, "field 'mRoomTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    target.mRoomTypeTextView = finder.castView(view, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_room_count_textView, "field 'mRoomCountTextView'");
    target.mRoomCountTextView = finder.castView(view, R.id.id_room_count_textView, "field 'mRoomCountTextView'");
    view = finder.findRequiredView(source, R.id.id_room_nickname_textView, "field 'mRoomNicknameTextView'");
    target.mRoomNicknameTextView = finder.castView(view, R.id.id_room_nickname_textView, "field 'mRoomNicknameTextView'");
    view = finder.findRequiredView(source, R.id.id_room_mobile_textView, "field 'mRoomMobileTextView'");
    target.mRoomMobileTextView = finder.castView(view, R.id.id_room_mobile_textView, "field 'mRoomMobileTextView'");
    view = finder.findRequiredView(source, R.id.id_room_arrive_textView, "field 'mRoomArriveTextView'");
    target.mRoomArriveTextView = finder.castView(view, R.id.id_room_arrive_textView, "field 'mRoomArriveTextView'");
    view = finder.findRequiredView(source, R.id.id_room_content_textView, "field 'mRoomContentTextView'");
    target.mRoomContentTextView = finder.castView(view, R.id.id_room_content_textView, "field 'mRoomContentTextView'");
  }

  /**
   * After this the activity must not touch any bound field until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mBottomView = null;
    target.mScrollView = null;
    target.mTotalFeeTextView = null;
    target.mRoomAddressTextView = null;
    target.mRoomTimeTextView = null;
    target.mRoomTypeTextView = null;
    target.mRoomPriceTextView = null;
    target.mRoomCountTextView = null;
    target.mRoomNicknameTextView = null;
    target.mRoomMobileTextView = null;
    target.mRoomArriveTextView = null;
    target.mRoomContentTextView = null;
  }
}
