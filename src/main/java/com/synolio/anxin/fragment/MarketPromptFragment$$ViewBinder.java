/*
 * Binds MarketPromptFragment's image view field and sends clicks on the cancel container to the
 * fragment's onClick. The click goes through ButterKnife's debouncing listener, which ignores
 * repeat clicks that arrive before the first one is handled. Unbind clears only the image field.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MarketPromptFragment$$ViewBinder<T extends MarketPromptFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mContentImageView'");
    target.mContentImageView = finder.castView(view, R.id.id_imageView, "field 'mContentImageView'");
    view = finder.findRequiredView(source, R.id.id_cancel_linearLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContentImageView = null;
  }
}
