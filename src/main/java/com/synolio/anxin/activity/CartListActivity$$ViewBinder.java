/*
 * Wires the cart screen's views into a CartListActivity instance. bind looks up each required view
 * in the source by resource id, casts it into the matching field, and routes clicks on the
 * check-all box and the submit button to the target's single onClick handler. unbind clears the
 * same six fields. bind must run before the activity reads these fields, and after unbind they are
 * null.
 */
package com.synolio.anxin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class CartListActivity$$ViewBinder<T extends com.synolio.anxin.activity.CartListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source; the quoted text only names
        // this binding in that error.
        view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomView'");
        target.mBottomView = finder.castView(view, R.id.id_bottom_item_view, "field 'mBottomView'");
        // The check-all box is both stored and given a click listener, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.id_checkAll_checkbox, "field 'mCheckAllBox' and method 'onClick'");
        target.mCheckAllBox = finder.castView(view, R.id.id_checkAll_checkbox, "field 'mCheckAllBox'");
        // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
        // previous one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
        target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
        view = finder.findRequiredView(source, R.id.id_sumbit_button, "field 'mSubmitButton' and method 'onClick'");
        target.mSubmitButton = finder.castView(view, R.id.id_sumbit_button, "field 'mSubmitButton'");
        // Both listeners call the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the fields set in bind; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mBottomView = null;
        target.mCheckAllBox = null;
        target.mTotalFeeTextView = null;
        target.mSubmitButton = null;
    }
}
