/*
 * Binds the calendar picker view of BookDateActivity to mPickerView by id, failing if the layout
 * lacks it, and clears the field again on unbind.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class BookDateActivity$$ViewBinder<T extends BookDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'mPickerView'");
    target.mPickerView = finder.castView(view, R.id.calendar_view, "field 'mPickerView'");
  }

  @Override public void unbind(T target) {
    target.mPickerView = null;
  }
}
