/*
 * Binds the photo ImageView of a RepairDetailImageListAdapter.ViewHolder by id; unbind drops that
 * reference.
 */
package com.synolio.anxin.adapter.repair;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairDetailImageListAdapter$ViewHolder$$ViewBinder<T extends RepairDetailImageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Bind fails if the row layout has no view with this id.
        target.mPhotoImageView = finder.castView((View)finder.findRequiredView(source, R.id.id_photo_imageView, "field 'mPhotoImageView'"), R.id.id_photo_imageView, "field 'mPhotoImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mPhotoImageView = null;
    }
}
