/*
 * Connects PaymentListActivity to its layout. It finds seven required views and stores them in the
 * activity's fields. It also attaches debounced click listeners to the back image and the top-up
 * text, and both listeners forward to onItemClickEvent. unbind clears the seven fields but leaves
 * the two listeners on their views.
 */
package com.synolio.anxin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.UITitleView;

public class PaymentListActivity$$ViewBinder<T extends PaymentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view, recycler view and refresh layout are cast to their field types. A lookup
    // that finds no view fails with the quoted description.
    view = finder.findRequiredView(source, R.id.id_title_item_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.id_title_item_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.id_payment_title_textView, "field 'mPayTitleTextView'");
    target.mPayTitleTextView = finder.castView(view, R.id.id_payment_title_textView, "field 'mPayTitleTextView'");
    // The toolbar and balance containers are stored as plain View fields, so they are assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.id_toolbar_item_view, "field 'mToolBarItemView'");
    target.mToolBarItemView = view;
    view = finder.findRequiredView(source, R.id.id_balance_item_view, "field 'mBalanceItemView'");
    target.mBalanceItemView = view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_room_fee_balance_textView, "field 'mRoomFeeBalanceTextView'");
    target.mRoomFeeBalanceTextView = finder.castView(view, R.id.id_room_fee_balance_textView, "field 'mRoomFeeBalanceTextView'");
    // The back image and top-up text share one handler, and onItemClickEvent tells them apart by
    // view id. DebouncingOnClickListener filters rapid repeated clicks before forwarding.
    view = finder.findRequiredView(source, R.id.id_backPress_imageView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topup_room_fee_textView, "method 'onItemClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mPayTitleTextView = null;
    target.mToolBarItemView = null;
    target.mBalanceItemView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRoomFeeBalanceTextView = null;
  }
}
