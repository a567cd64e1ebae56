/*
 * Connects RepairListAdapter's holder to its row layout. bind looks up the required status, title
 * and date text views by id and stores them in the holder. It then finds the id_item_view view and
 * attaches a debouncing click listener that forwards the click to onClickEvent. unbind clears the
 * three text view fields, but the click listener stays on the view.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RepairListAdapter$ViewHolder$$ViewBinder<T extends RepairListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_repair_button_textView, "field 'mRepairButtonView'");
    target.mRepairButtonView = finder.castView(view, R.id.id_repair_button_textView, "field 'mRepairButtonView'");
    view = finder.findRequiredView(source, R.id.id_repair_title_textView, "field 'mRepairTitleTextView'");
    target.mRepairTitleTextView = finder.castView(view, R.id.id_repair_title_textView, "field 'mRepairTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_repair_date_textView, "field 'mRepairDateTextView'");
    target.mRepairDateTextView = finder.castView(view, R.id.id_repair_date_textView, "field 'mRepairDateTextView'");
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    // Butter Knife's debouncing wrapper drops a repeat click that arrives before it re-enables
    // itself. A click it lets through goes to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRepairButtonView = null;
    target.mRepairTitleTextView = null;
    target.mRepairDateTextView = null;
  }
}
