/*
 * Binds RepairDetailDynamicActivity's back image, two tab radio buttons, radio group and pager.
 * Clicks on the back image go to onClick; clicks on either radio button go to onButtonClickEvent
 * through a debouncing listener. Both buttons share that single handler, which tells them apart by
 * view id.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

import me.pelsatix.android.view.ViewPagerFixed;

public class RepairDetailDynamicActivity$$ViewBinder<T extends RepairDetailDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_back_imageView, "field 'mBackImageView' and method 'onClick'");
    target.mBackImageView = finder.castView(view, R.id.id_back_imageView, "field 'mBackImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_repair_detail_button, "field 'mRepairDetailButton' and method 'onButtonClickEvent'");
    target.mRepairDetailButton = finder.castView(view, R.id.id_repair_detail_button, "field 'mRepairDetailButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam converts the clicked View to the RadioButton parameter that onButtonClickEvent
        // declares; the method names and zero positions only describe the call in its failure
        // message.
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.id_repair_Dynamic_button, "field 'mRepairDynamicButton' and method 'onButtonClickEvent'");
    target.mRepairDynamicButton = finder.castView(view, R.id.id_repair_Dynamic_button, "field 'mRepairDynamicButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClickEvent(finder.<RadioButton>castParam(p0, "doClick", 0, "onButtonClickEvent", 0));
      }
    });
    // The group is bound as a field only; it gets no listener here, and the activity clicks its
    // children by index.
    view = finder.findRequiredView(source, R.id.id_tab_item_view, "field 'mTabItemView'");
    target.mTabItemView = finder.castView(view, R.id.id_tab_item_view, "field 'mTabItemView'");
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
  }

  /**
   * Nulls all five fields; the three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mBackImageView = null;
    target.mRepairDetailButton = null;
    target.mRepairDynamicButton = null;
    target.mTabItemView = null;
    target.mViewPager = null;
  }
}
