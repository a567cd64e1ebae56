/*
 * Fills the title, nested list and "more" fields of a HotSaleAdapter.ViewHolder by required id
 * lookup and typed cast. unbind nulls all three; a missing id fails during bind.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class HotSaleAdapter$ViewHolder$$ViewBinder<T extends HotSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_more_textView, "field 'mMoreTextView'");
    target.mMoreTextView = finder.castView(view, R.id.id_more_textView, "field 'mMoreTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mMoreTextView = null;
  }
}
