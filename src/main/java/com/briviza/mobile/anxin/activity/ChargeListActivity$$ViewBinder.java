/*
 * Binds the list screen's recycler view, total-fee label and bottom bar to ChargeListActivity's
 * fields, and forwards taps on the payment button, with the tapped view, to onPayClickEvent.
 * unbind nulls the three stored fields.
 */
package com.briviza.mobile.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ChargeListActivity$$ViewBinder<T extends ChargeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomItemView'");
    // The bottom bar is stored as a plain View with no cast, since the activity only changes its
    // visibility.
    target.mBottomItemView = view;
    // The payment button is not stored; only its click is wired, through a debouncing listener.
    view = finder.findRequiredView(source, R.id.id_payment_button, "method 'onPayClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTotalFeeTextView = null;
    target.mBottomItemView = null;
  }
}
