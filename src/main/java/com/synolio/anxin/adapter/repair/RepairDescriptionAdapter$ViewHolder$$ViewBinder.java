/*
 * Fills a RepairDescriptionAdapter.ViewHolder: bind finds the photo and delete ImageViews by id
 * and assigns them, and unbind nulls both fields.
 */
package com.synolio.anxin.adapter.repair;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairDescriptionAdapter$ViewHolder$$ViewBinder<T extends RepairDescriptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both ids are required; a row missing either one makes bind fail.
        target.imageView = finder.castView((View)finder.findRequiredView(source, R.id.id_photo_imageView, "field 'imageView'"), R.id.id_photo_imageView, "field 'imageView'");
        target.deleteView = finder.castView((View)finder.findRequiredView(source, R.id.id_photo_deleteView, "field 'deleteView'"), R.id.id_photo_deleteView, "field 'deleteView'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.deleteView = null;
    }
}
