/*
 * Binds an AttachListAdapter.ViewHolder. bind assigns the required id_item_view text view to
 * mTextView and forwards clicks on it, through a debouncing listener, to the holder's onClick.
 * unbind clears mTextView.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AttachListAdapter$ViewHolder$$ViewBinder<T extends AttachListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mTextView' and method 'onClick'");
    target.mTextView = finder.castView(view, R.id.id_item_view, "field 'mTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
  }
}
