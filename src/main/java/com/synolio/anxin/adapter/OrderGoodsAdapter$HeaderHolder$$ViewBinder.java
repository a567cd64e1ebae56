/*
 * Finds the store name and goods count views of an order section header by id and stores them on
 * the holder, failing if either is absent from the layout; unbind nulls both again.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class OrderGoodsAdapter$HeaderHolder$$ViewBinder<T extends OrderGoodsAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_store_textView, "field 'mStoreTextView'");
    target.mStoreTextView = finder.castView(view, R.id.id_store_textView, "field 'mStoreTextView'");
    view = finder.findRequiredView(source, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'");
    target.mGoodsCountTextView = finder.castView(view, R.id.id_goods_count_textView, "field 'mGoodsCountTextView'");
  }

  /**
   * Only the two fields are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mStoreTextView = null;
    target.mGoodsCountTextView = null;
  }
}
