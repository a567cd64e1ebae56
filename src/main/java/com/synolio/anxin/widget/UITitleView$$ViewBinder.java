/*
 * Binds UITitleView's back icon and title fields to views found in the source by id, and routes
 * back-icon clicks to onBackPressed. bind must run before those fields are used; unbind clears
 * them so the target no longer holds the views.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UITitleView$$ViewBinder<T extends UITitleView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_back_imageView, "field 'mBackImageView' and method 'onBackPressed'");
        target.mBackImageView = (ImageView) finder.castView(view, R.id.id_back_imageView, "field 'mBackImageView'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_toolbar_text, "field 'mTitleView'");
        target.mTitleView = (TextView) finder.castView(view, R.id.id_toolbar_text, "field 'mTitleView'");
    }

    @Override
    public void unbind(T target) {
        target.mBackImageView = null;
        target.mTitleView = null;
    }
}
