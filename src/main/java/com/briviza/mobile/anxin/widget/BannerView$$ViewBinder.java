/*
 * Binds BannerView's view pager and page indicator from the inflated layout, failing with the
 * quoted field name if either id is missing or has the wrong type, and clears both references on
 * unbind.
 */
package com.briviza.mobile.anxin.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class BannerView$$ViewBinder<T extends BannerView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_pageIndicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_pageIndicator, "field 'mIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
