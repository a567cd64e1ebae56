/*
 * Binds the banner pager of the market header row and clears it on unbind. The layout must contain
 * the pager id or binding fails.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

import me.pelsatix.android.viewpager.ExtraViewPager;

public class MarketHeaderAdapter$ViewHolder$$ViewBinder<T extends MarketHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultra_viewpager, "field 'ultraViewPager'");
    target.ultraViewPager = finder.castView(view, R.id.ultra_viewpager, "field 'ultraViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.ultraViewPager = null;
  }
}
