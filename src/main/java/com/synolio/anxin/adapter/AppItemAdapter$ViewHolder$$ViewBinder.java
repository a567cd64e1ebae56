/*
 * Binds an AppItemAdapter.ViewHolder. bind finds the icon, name and cart-count views by id and
 * assigns them to the holder's three fields; findRequiredView fails if any of them is missing.
 * unbind sets all three back to null. No click listener is attached here.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AppItemAdapter$ViewHolder$$ViewBinder<T extends AppItemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.id_imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.id_item_view, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
    target.mCartCountTextView = finder.castView(view, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mCartCountTextView = null;
  }
}
