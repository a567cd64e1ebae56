/*
 * Binds the water fee item's fee text, type label, hot and cold options and amount grid within the
 * inflated water layout, and sends clicks on either option to the item's onClickEvent. Every field
 * is assigned during bind, and the item's constructor depends on that when it reads the hot option
 * and the grid right after binding. unbind nulls all five fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentActivity$WaterFeeItemView$$ViewBinder<T extends com.briviza.mobile.anxin.activity.PaymentActivity.WaterFeeItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_water_fee_textView, "field 'mWaterFeeTextView'");
    target.mWaterFeeTextView = finder.castView(view, R.id.id_water_fee_textView, "field 'mWaterFeeTextView'");
    // The grid field is looked up under the balance grid id, not a water-named id, so renaming
    // that id in the layout breaks this lookup.
    view = finder.findRequiredView(source, R.id.id_balance_grid_layout, "field 'mWaterGridLayout'");
    target.mWaterGridLayout = finder.castView(view, R.id.id_balance_grid_layout, "field 'mWaterGridLayout'");
    view = finder.findRequiredView(source, R.id.id_water_type_textView, "field 'mWaterTypeTextView'");
    target.mWaterTypeTextView = finder.castView(view, R.id.id_water_type_textView, "field 'mWaterTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_water_hot_type_textView, "field 'mWaterHotTextView' and method 'onClickEvent'");
    target.mWaterHotTextView = finder.castView(view, R.id.id_water_hot_type_textView, "field 'mWaterHotTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is cast to CheckedTextView before the call; the hot and cold options
        // share this handler, which compares the view it receives with the current selection.
        target.onClickEvent(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.id_water_cold_type_textView, "field 'mWaterColdTextView' and method 'onClickEvent'");
    target.mWaterColdTextView = finder.castView(view, R.id.id_water_cold_type_textView, "field 'mWaterColdTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickEvent(
          finder.<CheckedTextView>castParam(p0, "doClick", 0, "onClickEvent", 0)
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWaterFeeTextView = null;
    target.mWaterGridLayout = null;
    target.mWaterTypeTextView = null;
    target.mWaterHotTextView = null;
    target.mWaterColdTextView = null;
  }
}
