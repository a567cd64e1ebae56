/*
 * Binds OrderDetailActivity's five view fields and wires the pay button. bind finds each required
 * view in source, failing with the quoted description if one is missing, and casts it to the field
 * type. The pay button also gets a DebouncingOnClickListener that forwards clicks to
 * onNowPayOrderTask. unbind nulls the fields and leaves the listener on the button.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class OrderDetailActivity$$ViewBinder<T extends com.synolio.anxin.activity.OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.id_bottom_item_view, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_save_money_textView, "field 'mSaveMoneyTextView'");
    target.mSaveMoneyTextView = finder.castView(view, R.id.id_save_money_textView, "field 'mSaveMoneyTextView'");
    // The description names both the field and the click handler, since a missing button leaves
    // both unbound.
    view = finder.findRequiredView(source, R.id.id_now_pay_button, "field 'mNowPayButton' and method 'onNowPayOrderTask'");
    target.mNowPayButton = finder.castView(view, R.id.id_now_pay_button, "field 'mNowPayButton'");
    // DebouncingOnClickListener ignores repeat clicks until the first one has been handled, so a
    // double tap does not start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNowPayOrderTask(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBottomView = null;
    target.mTotalFeeTextView = null;
    target.mSaveMoneyTextView = null;
    target.mNowPayButton = null;
  }
}
