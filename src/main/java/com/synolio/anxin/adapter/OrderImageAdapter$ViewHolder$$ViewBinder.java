/*
 * Finds the main image and gift badge of an order image cell by id and stores them on the holder.
 * Clicks on the main image go to the holder's onClick through a debouncing listener, which is
 * attached before view is reused for the badge lookup. unbind nulls both fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class OrderImageAdapter$ViewHolder$$ViewBinder<T extends OrderImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.id_imageView, "field 'mImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_gift_imageView, "field 'mGiftImageView'");
    target.mGiftImageView = finder.castView(view, R.id.id_gift_imageView, "field 'mGiftImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mGiftImageView = null;
  }
}
