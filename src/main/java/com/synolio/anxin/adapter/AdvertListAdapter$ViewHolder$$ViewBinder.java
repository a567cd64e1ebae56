/*
 * Wires an AdvertListAdapter.ViewHolder to its inflated item view. bind looks up the required
 * cover image view, stores it in mAdverImageView and sends its clicks through a debouncing
 * listener to the holder's onClick. unbind clears the field again.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AdvertListAdapter$ViewHolder$$ViewBinder<T extends AdvertListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_cover_imageView, "field 'mAdverImageView' and method 'onClick'");
    target.mAdverImageView = finder.castView(view, R.id.id_cover_imageView, "field 'mAdverImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAdverImageView = null;
  }
}
