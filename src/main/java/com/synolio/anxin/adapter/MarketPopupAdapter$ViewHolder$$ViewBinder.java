/*
 * Binds the one text view of a market popup row and clears it on unbind. The row layout must
 * contain the id or binding fails.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class MarketPopupAdapter$ViewHolder$$ViewBinder<T extends MarketPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mContentTextView = null;
  }
}
