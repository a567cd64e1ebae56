/*
 * Binds the tab strip and view pager of CouponActivity to its fields by id and nulls both in
 * unbind. findRequiredView fails with the quoted field name if an id is absent, and castView
 * converts each view to its field's type.
 */
package com.synolio.anxin.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.id_tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
