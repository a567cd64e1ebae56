/*
 * Binds RoomBedFragment's title and list views by id. Clicks on both the cancel and confirm
 * buttons go to the one onClick method, which tells them apart by view id, and each listener is
 * debounced against rapid repeat taps. unbind clears only the two stored fields, since the buttons
 * are not kept in fields.
 */
package com.synolio.anxin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RoomBedFragment$$ViewBinder<T extends com.synolio.anxin.fragment.RoomBedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_cancel_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The same local is reused for the confirm button, which gets its own listener calling the
    // same onClick.
    view = finder.findRequiredView(source, R.id.id_confirm_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The button listeners stay on the buttons; only the two field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mRecyclerView = null;
  }
}
