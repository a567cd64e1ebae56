/*
 * Connects the cover row's holder to its layout. bind looks up the required image view by id and
 * stores it in mCoverImageView, and unbind sets that field back to null so the holder no longer
 * points at the view.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairCoverAdapter$ViewHolder$$ViewBinder<T extends RepairCoverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_imageView, "field 'mCoverImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mCoverImageView = null;
  }
}
