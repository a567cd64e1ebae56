/*
 * Connects UserFunActionView to its inflated layout for Butter Knife. bind looks up each id under
 * source, stores eleven views in the target's fields, and attaches debounced click listeners that
 * call the target's handler methods. unbind clears those fields again. The target passes itself as
 * both target and source, so the views are searched inside the view itself.
 */
package com.briviza.mobile.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UserFunActionView$$ViewBinder<T extends UserFunActionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view backs both a field and a click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.id_annoucement_textView, "field 'mAnnoucementTextView' and method 'onNoticeItemClickEvent'");
    // castView fails with the field description when the found view is not of the field's declared
    // type.
    target.mAnnoucementTextView = finder.castView(view, R.id.id_annoucement_textView, "field 'mAnnoucementTextView'");
    // The debouncing listener drops further clicks until the re-enable it posts after handling one
    // has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoticeItemClickEvent();
      }
    });
    view = finder.findRequiredView(source, R.id.id_marquee_item_view, "field 'mMarqueeItemView'");
    // The field is declared as a plain View, so no cast is needed.
    target.mMarqueeItemView = view;
    view = finder.findRequiredView(source, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    target.mNickNameTextView = finder.castView(view, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.id_house_textView, "field 'mHouseFeeTextView'");
    target.mHouseFeeTextView = finder.castView(view, R.id.id_house_textView, "field 'mHouseFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_cold_water_textView, "field 'mColdWaterFeeTextView'");
    target.mColdWaterFeeTextView = finder.castView(view, R.id.id_cold_water_textView, "field 'mColdWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_hot_water_textView, "field 'mHotWaterFeeTextView'");
    target.mHotWaterFeeTextView = finder.castView(view, R.id.id_hot_water_textView, "field 'mHotWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_house_name_textView, "field 'mHouseNameTextView'");
    target.mHouseNameTextView = finder.castView(view, R.id.id_house_name_textView, "field 'mHouseNameTextView'");
    view = finder.findRequiredView(source, R.id.id_cold_water_name_textView, "field 'mColdeWaterNameTextView'");
    target.mColdeWaterNameTextView = finder.castView(view, R.id.id_cold_water_name_textView, "field 'mColdeWaterNameTextView'");
    view = finder.findRequiredView(source, R.id.id_hot_water_name_textView, "field 'mHotWaterNameTextView'");
    target.mHotWaterNameTextView = finder.castView(view, R.id.id_hot_water_name_textView, "field 'mHotWaterNameTextView'");
    // From here on the bindings are method-only: the view is not kept, and only its click listener
    // is set.
    view = finder.findRequiredView(source, R.id.id_notice_exit_textView, "method 'onNoticeExitClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoticeExitClickEvent();
      }
    });

    view = finder.findRequiredView(source, R.id.id_view_bill_textView, "method 'onViewBalanceClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewBalanceClickEvent();
      }
    });

    view = finder.findRequiredView(source, R.id.id_profile_item_view, "method 'onUserViewClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserViewClickEvent();
      }
    });

    view = finder.findRequiredView(source, R.id.id_check_item_view, "method 'onCheckinClickData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckinClickData();
      }
    });

    // These six ids share onItemClickEvent and pass the clicked view, so the target tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.id_item_room_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

    view = finder.findRequiredView(source, R.id.id_item_water_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

    view = finder.findRequiredView(source, R.id.id_item_network_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

    view = finder.findRequiredView(source, R.id.id_item_electric_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

    view = finder.findRequiredView(source, R.id.id_item_qian_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

    view = finder.findRequiredView(source, R.id.id_item_repair_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickEvent(v);
      }
    });

  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are cleared; the click listeners set in bind stay on the views.
    target.mAnnoucementTextView = null;
    target.mMarqueeItemView = null;
    target.mNickNameTextView = null;
    target.mAddressTextView = null;
    target.mAvatarImageView = null;
    target.mHouseFeeTextView = null;
    target.mColdWaterFeeTextView = null;
    target.mHotWaterFeeTextView = null;
    target.mHouseNameTextView = null;
    target.mColdeWaterNameTextView = null;
    target.mHotWaterNameTextView = null;
  }
}
