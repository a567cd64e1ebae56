/*
 * Binds BannerItemFragment's image view from the inflated layout and makes a debounced click on
 * that same view call onItemClickEvent, while unbind clears the image field. One lookup serves
 * both the field and the click, so the missing-view error names both.
 */
package com.briviza.mobile.anxin.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class BannerItemFragment$$ViewBinder<T extends BannerItemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_imageView,
                "field 'mImageView' and method 'onItemClickEvent'");
        target.mImageView = (ImageView) finder.castView(view, R.id.id_imageView,
                "field 'mImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClickEvent(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
    }
}
