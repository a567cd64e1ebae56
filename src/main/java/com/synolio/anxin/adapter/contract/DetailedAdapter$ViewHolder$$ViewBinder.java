/*
 * Binds the DetailedAdapter row holder's mTitleTextView to the id_item_view id, cast to TextView,
 * and nulls it on unbind. That id must name a TextView in the row layout.
 */
package com.synolio.anxin.adapter.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class DetailedAdapter$ViewHolder$$ViewBinder<T extends DetailedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_item_view, "field 'mTitleTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
  }
}
