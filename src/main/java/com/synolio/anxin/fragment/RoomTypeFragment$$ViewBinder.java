/*
 * Binds the room type dialog's list view to the fragment field and sends taps on both the cancel
 * and confirm buttons to the fragment's single onClick. A missing view makes the bind fail, and
 * unbinding clears the list field.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RoomTypeFragment$$ViewBinder<T extends RoomTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    // The click listeners wrap onClick in ButterKnife's debouncing listener, so a quick double tap
    // on a button does not run onClick twice.
    view = finder.findRequiredView(source, R.id.id_cancel_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_confirm_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
