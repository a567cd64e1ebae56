/*
 * Binds SearchActivity's four required views by id: the search title bar, the hot-search
 * container, the tag layout and the history list. A missing id makes the lookup fail with a
 * message naming the field. unbind nulls every field so the activity stops referencing the views.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.UISearchLayout;
import com.synolio.anxin.widget.UISearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.mTitleView = finder.castView(view = finder.findRequiredView(source, R.id.id_title_itemView, "field 'mTitleView'"), R.id.id_title_itemView, "field 'mTitleView'");
    // The hot-search container is kept as a plain View, so it is stored without a cast.
    target.mHotSearchItemView = finder.findRequiredView(source, R.id.id_hot_search_view, "field 'mHotSearchItemView'");
    target.mSearchLayout = finder.castView(view = finder.findRequiredView(source, R.id.id_tag_itemView, "field 'mSearchLayout'"), R.id.id_tag_itemView, "field 'mSearchLayout'");
    target.mRecyclerView = finder.castView(view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mHotSearchItemView = null;
    target.mSearchLayout = null;
    target.mRecyclerView = null;
  }
}
