/*
 * Wires the views of an order list row into OrderListAdapter.ViewHolder. bind looks up each
 * required view by id within source, casts it to the field's type and stores it, then attaches the
 * row click handler. unbind clears the stored view fields again.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import com.synolio.anxin.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends com.synolio.anxin.adapter.OrderListAdapter.ViewHolder>
implements butterknife.ButterKnife.ViewBinder<T> {

@Override
public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the layout lacks that id, so the
    // layout and the holder fields must stay in step.
    target.mStoreTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_store_textView, "field 'mStoreTextView'"), R.id.id_store_textView, "field 'mStoreTextView'");
    target.mOrderSnTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_ordersn_textView, "field 'mOrderSnTextView'"), R.id.id_ordersn_textView, "field 'mOrderSnTextView'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'"), R.id.id_time_textView, "field 'mTimeTextView'");
    target.mOrderDetailButton = finder.castView((View) finder.findRequiredView(source, R.id.id_order_detail_button, "field 'mOrderDetailButton'"), R.id.id_order_detail_button, "field 'mOrderDetailButton'");
    target.mExpressView = finder.castView((View) finder.findRequiredView(source, R.id.id_express_item_view, "field 'mExpressView'"), R.id.id_express_item_view, "field 'mExpressView'");
    target.mTotalPriceTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_total_price_textview, "field 'mTotalPriceTextView'"), R.id.id_total_price_textview, "field 'mTotalPriceTextView'");
    View view;
    // The row view is fetched only to hang a listener on it; it is not stored on the holder, so
    // unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onItemClick'");
    // The listener debounces repeated taps before calling onItemClick, which opens the order
    // detail using the row's tag.
    view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                    View clickedView
              ) {
                target.onItemClick(clickedView);
              }
            });
}

@Override
public void unbind(T target) {
    // Nulls the same seven fields that bind filled, dropping the holder's references to the row
    // views.
    target.mStoreTextView = null;
    target.mOrderSnTextView = null;
    target.mRecyclerView = null;
    target.mTimeTextView = null;
    target.mOrderDetailButton = null;
    target.mExpressView = null;
    target.mTotalPriceTextView = null;
}
}
