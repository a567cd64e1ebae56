/*
 * Looks up the image view by id, casts it to the holder field's type and stores it in
 * GoodsImageAdapter.ViewHolder; unbind sets that field back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class GoodsImageAdapter$ViewHolder$$ViewBinder<T extends GoodsImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_imageView, "field 'mCoverImageView'");
  }

  @Override public void unbind(T target) {
    target.mCoverImageView = null;
  }
}
