/*
 * Wires a BalanceListAdapter.ViewHolder to its layout: bind looks up the three fee views, their
 * three name views and the title view by id and stores them, then attaches click forwarding to the
 * holder's onClick on the title and on the check item view. unbind clears the seven fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class BalanceListAdapter$ViewHolder$$ViewBinder<T extends BalanceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id; castView then
    // casts the view to the field's TextView type.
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
    view = finder.findRequiredView(source, R.id.id_checkin_title_textView, "field 'mTitleTextView' and method 'onClick'");
    target.mTitleTextView = finder.castView(view, R.id.id_checkin_title_textView, "field 'mTitleTextView'");
    // The title and the check item view share one onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check item view has no field, so only its listener is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.id_check_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.mHouseFeeTextView = null;
    target.mColdWaterFeeTextView = null;
    target.mHotWaterFeeTextView = null;
    target.mHouseNameTextView = null;
    target.mColdeWaterNameTextView = null;
    target.mHotWaterNameTextView = null;
    target.mTitleTextView = null;
  }
}
