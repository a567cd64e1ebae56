/*
 * Binds the image view and the delete-button view of a photo row in the repair image list, and
 * clears both on unbind. Both lookups are required, so the row layout must contain both ids or
 * binding fails.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class ImageListAdapter$ViewHolder$$ViewBinder<T extends ImageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_photo_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.id_photo_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.id_photo_deleteView, "field 'deleteView'");
    target.deleteView = finder.castView(view, R.id.id_photo_deleteView, "field 'deleteView'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.deleteView = null;
  }
}
