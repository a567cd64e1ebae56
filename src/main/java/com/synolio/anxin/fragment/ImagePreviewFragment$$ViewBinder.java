/*
 * Copies the progress bar and the zoomable image view out of the inflated preview layout into the
 * fragment's fields, and nulls both fields again on unbind.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.synolio.anxin.R;

public class ImagePreviewFragment$$ViewBinder<T extends ImagePreviewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Both lookups are required, so a layout without either id fails here instead of leaving a
     * field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.id_progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.id_preview_image, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.id_preview_image, "field 'mImageView'");
    }

    /**
     * Only the fragment's references are cleared; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.mProgressBar = null;
        target.mImageView = null;
    }
}
