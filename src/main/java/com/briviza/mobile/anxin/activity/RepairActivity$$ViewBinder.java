/*
 * Assigns RepairActivity's description field and photo grid from the views with those ids, and
 * sends submit-button clicks to onClickEvent; unbind clears the two fields.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RepairActivity$$ViewBinder<T extends RepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_repair_desc_edittext, "field 'mRepairDescEditText'");
    target.mRepairDescEditText = finder.castView(view, R.id.id_repair_desc_edittext, "field 'mRepairDescEditText'");
    // castView casts to the field's type, UploadGridLayout, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.id_photo_grid_view, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.id_photo_grid_view, "field 'mGridLayout'");
    // The submit button has no field, only a debounced listener, so a fast double tap submits
    // once.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRepairDescEditText = null;
    target.mGridLayout = null;
  }
}
