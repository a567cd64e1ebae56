/*
 * Fills a RepairDynamicAdapter.ViewHolder. bind finds the top view, circle image, bottom view,
 * content text and time text by id, and unbind sets all five fields back to null. Every lookup is
 * required, so a row layout missing any of these ids makes bind fail.
 */
package com.synolio.anxin.adapter.repair;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairDynamicAdapter$ViewHolder$$ViewBinder<T extends RepairDynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // mTopView and mBottomView are plain View fields, so they are assigned directly. The other
        // three go through castView to reach their ImageView and TextView types.
        target.mTopView = finder.findRequiredView(source, R.id.id_top_view, "field 'mTopView'");
        target.mCircleImageView = finder.castView((View)finder.findRequiredView(source, R.id.id_circle_imageView, "field 'mCircleImageView'"), R.id.id_circle_imageView, "field 'mCircleImageView'");
        target.mBottomView = finder.findRequiredView(source, R.id.id_bottom_view, "field 'mBottomView'");
        target.mContentTextView = finder.castView((View)finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'"), R.id.id_content_textView, "field 'mContentTextView'");
        target.mTimeTextView = finder.castView((View)finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'"), R.id.id_time_textView, "field 'mTimeTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mTopView = null;
        target.mCircleImageView = null;
        target.mBottomView = null;
        target.mContentTextView = null;
        target.mTimeTextView = null;
    }
}
