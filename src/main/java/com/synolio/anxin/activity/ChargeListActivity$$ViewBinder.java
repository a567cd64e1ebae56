/*
 * Wires ChargeListActivity to its layout: bind looks up each view by id, stores the list, the
 * total-fee text and the bottom bar in the activity's fields, and routes pay-button clicks to
 * onPayClickEvent. unbind clears those fields again.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class ChargeListActivity$$ViewBinder<T extends ChargeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent from the layout,
        // so a renamed id shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
        target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
        view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomItemView'");
        // No cast is needed here because the field is typed as a plain View.
        target.mBottomItemView = view;
        view = finder.findRequiredView(source, R.id.id_payment_button, "method 'onPayClickEvent'");
        // The debouncing listener drops repeat clicks in quick succession, so one tap cannot
        // submit the charges twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayClickEvent(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTotalFeeTextView = null;
        target.mBottomItemView = null;
    }
}
