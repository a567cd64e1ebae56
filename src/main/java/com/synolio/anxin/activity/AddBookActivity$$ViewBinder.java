/*
 * Connects AddBookActivity to its inflated layout. bind looks up each view by resource id, casts
 * it to the field's type and stores it in the matching field of the target. It also attaches click
 * listeners to four views, and every one of them forwards to the target's single onClick. unbind
 * later clears those fields. bind must run before the activity reads any of these fields, or they
 * are still null.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * The type parameter lets one binder serve AddBookActivity or a subclass, since it only touches
 * fields and the onClick method declared there.
 */
public class AddBookActivity$$ViewBinder<T extends AddBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; target is final so the anonymous listeners below can
   * capture it.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each step overwrites it, so a listener must be
    // attached before the next findRequiredView call.
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent from the layout, so binding stops there rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.id_toolbar, "field 'mToolbar'");
    // castView casts to the field's declared type and quotes the description again if the view is
    // of another type.
    target.mToolbar = finder.castView(view, R.id.id_toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_room_title_textView, "field 'mStoreNameTextView'");
    target.mStoreNameTextView = finder.castView(view, R.id.id_room_title_textView, "field 'mStoreNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_checkin_time_textView, "field 'mCheckinTimeTextView'");
    target.mCheckinTimeTextView = finder.castView(view, R.id.id_checkin_time_textView, "field 'mCheckinTimeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_checkout_time_textView, "field 'mCheckOutTimeTextView'");
    target.mCheckOutTimeTextView = finder.castView(view, R.id.id_checkout_time_textView, "field 'mCheckOutTimeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    target.mCheckinDaysTextView = finder.castView(view, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    target.mRoomTypeTextView = finder.castView(view, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    // This view is both stored and clickable, so its description names both the field and onClick
    // for any error message.
    view = (View) finder.findRequiredView(source, R.id.id_bed_count_textView, "field 'mBedCountTextView' and method 'onClick'");
    target.mBedCountTextView = finder.castView(view, R.id.id_bed_count_textView, "field 'mBedCountTextView'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_arrive_time_textView, "field 'mArriveTimeTextView' and method 'onClick'");
    target.mArriveTimeTextView = finder.castView(view, R.id.id_arrive_time_textView, "field 'mArriveTimeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_room_remark_textView, "field 'mRoomRemarkTextView'");
    target.mRoomRemarkTextView = finder.castView(view, R.id.id_room_remark_textView, "field 'mRoomRemarkTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    view = (View) finder.findRequiredView(source, R.id.id_room_nickname_editText, "field 'mNickNameEditText'");
    target.mNickNameEditText = finder.castView(view, R.id.id_room_nickname_editText, "field 'mNickNameEditText'");
    view = (View) finder.findRequiredView(source, R.id.id_room_mobile_editText, "field 'mMobileEditText'");
    target.mMobileEditText = finder.castView(view, R.id.id_room_mobile_editText, "field 'mMobileEditText'");
    // The submit button gets a listener but no field, so unbind has nothing to clear for it; the
    // same holds for the update-room view below.
    view = (View) finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_update_room_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls the fifteen fields that bind assigned, so the activity stops referencing the views; the
   * click listeners stay attached to the views themselves.
   */
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mStoreNameTextView = null;
    target.mAddressTextView = null;
    target.mCheckinTimeTextView = null;
    target.mCheckOutTimeTextView = null;
    target.mCheckinDaysTextView = null;
    target.mRoomTypeTextView = null;
    target.mRoomPriceTextView = null;
    target.mBedCountTextView = null;
    target.mArriveTimeTextView = null;
    target.mRoomRemarkTextView = null;
    target.mTotalFeeTextView = null;
    target.mNickNameEditText = null;
    target.mMobileEditText = null;
  }
}
