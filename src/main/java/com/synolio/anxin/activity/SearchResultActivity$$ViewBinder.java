/*
 * Binds SearchResultActivity's search title bar, tab strip and pager by id, casting each to its
 * widget type. A missing id stops the binding with an error naming the field, and unbind clears
 * all three fields.
 */
package com.synolio.anxin.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.UISearchView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mTitleView = finder.castView(view = finder.findRequiredView(source, R.id.id_title_itemView, "field 'mTitleView'"), R.id.id_title_itemView, "field 'mTitleView'");
    target.mTabLayout = finder.castView(view = finder.findRequiredView(source, R.id.id_tabLayout, "field 'mTabLayout'"), R.id.id_tabLayout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'"), R.id.id_viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
