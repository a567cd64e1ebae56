/*
 * Binds RepairActivity's room label, description field and image grid, and sends clicks on the
 * submit button to onClickEvent through a debouncing listener. The button is looked up only to
 * attach that listener and is kept in no field, so unbind clears just the other three.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RepairActivity$$ViewBinder<T extends RepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_repair_checkin_textView, "field 'mCheckinTextView'");
    target.mCheckinTextView = finder.castView(view, R.id.id_repair_checkin_textView, "field 'mCheckinTextView'");
    view = finder.findRequiredView(source, R.id.id_repair_desc_edittext, "field 'mRepairDescEditText'");
    target.mRepairDescEditText = finder.castView(view, R.id.id_repair_desc_edittext, "field 'mRepairDescEditText'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    // No field holds this button; the view is used only to attach the click listener.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Resets only the three bound fields; the submit button's listener stays on it.
   */
  @Override public void unbind(T target) {
    target.mCheckinTextView = null;
    target.mRepairDescEditText = null;
    target.mRecyclerView = null;
  }
}
