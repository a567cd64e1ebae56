/*
 * Fills a repair image cell holder. bind finds the photo image and the delete icon by id and
 * stores them in the holder's two fields, failing if either is absent. unbind clears both. No
 * click listeners are attached here.
 */
package com.briviza.mobile.anxin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairImageAdapter$ViewHolder$$ViewBinder<T extends RepairImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_photo_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.id_photo_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.id_photo_deleteView, "field 'deleteView'");
    target.deleteView = finder.castView(view, R.id.id_photo_deleteView, "field 'deleteView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.deleteView = null;
  }
}
