/*
 * Connects MainActivity's layout to the activity's fields. bind looks up each view id in the
 * source and assigns the three view fields. It then puts a click listener on each of the four tab
 * views, and every one of those listeners calls onButtonClickEvent. unbind reverses only the field
 * assignments.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout has no view with this id.
    // castView then casts the view to the field's type, so binding stops at the first missing or
    // wrongly typed view.
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_tab_item_view, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.id_tab_item_view, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.id_circle_imageView, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.id_circle_imageView, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.id_tab_index_textView, "method 'onButtonClickEvent'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // finished with the first, so a fast double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton, the parameter type of
        // onButtonClickEvent. The strings only describe the call for an error message if the cast
        // fails.
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_tab_quan_textView, "method 'onButtonClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_tab_market_textView, "method 'onButtonClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_tab_mine_textView, "method 'onButtonClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mCircleImageView = null;
  }
}
