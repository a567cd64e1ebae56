/*
 * Finds the goods-detail views by id in the source and stores them in a GoodsDetailActivity's
 * fields. Clicks on the add-to-cart label and on the cart icon both go to the activity's single
 * onClick, which tells them apart by id. unbind clears only the five fields.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field is a plain View, so no castView is needed and the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomView'");
    target.mBottomView = view;
    view = finder.findRequiredView(source, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
    target.mCartCountTextView = finder.castView(view, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_add_cart_textView, "field 'mAddCartTextView' and method 'onClick'");
    target.mAddCartTextView = finder.castView(view, R.id.id_add_cart_textView, "field 'mAddCartTextView'");
    // Both clickable views share one debounced route into onClick, which ignores repeat clicks
    // landing before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_goods_cart_itemView, "field 'mGoodsCartView' and method 'onClick'");
    target.mGoodsCartView = finder.castView(view, R.id.id_goods_cart_itemView, "field 'mGoodsCartView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBottomView = null;
    target.mCartCountTextView = null;
    target.mRecyclerView = null;
    target.mAddCartTextView = null;
    target.mGoodsCartView = null;
  }
}
