/*
 * Binds the tab layout and view pager of BookListActivity by id, failing if either is absent, and
 * clears both fields on unbind.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
