/*
 * Wires BillActivity to its layout: bind looks up each required view by id, casts it to the type
 * of the target field and assigns it. It then attaches debounced click listeners to the two tab
 * buttons, and both forward to onEventClick. unbind clears only the two fields, so the listeners
 * stay on the views.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.id_tab_item_view, "field 'mTabItemView'");
    target.mTabItemView = finder.castView(view, R.id.id_tab_item_view, "field 'mTabItemView'");
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_stay_payment_textView, "method 'onEventClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton, so both ids must be radio buttons in
        // the layout or the click fails.
        target.onEventClick(finder.<RadioButton>castParam(p0, "doClick", 0, "onEventClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_payment_list_textView, "method 'onEventClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEventClick(finder.<RadioButton>castParam(p0, "doClick", 0, "onEventClick", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTabItemView = null;
    target.mViewPager = null;
  }
}
