/*
 * Fills a payment row holder. bind finds the week text, trade icon and trade text by id in the
 * item view and stores them. It then sends debounced clicks on the item view, together with that
 * view, to the holder's onClickEvent. unbind clears the three stored fields but leaves the click
 * listener on the view.
 */
package com.briviza.mobile.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class PaymentListAdapter$ViewHolder$$ViewBinder<T extends PaymentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_week_textView, "field 'mWeekTextView'");
    target.mWeekTextView = finder.castView(view, R.id.ic_week_textView, "field 'mWeekTextView'");
    view = finder.findRequiredView(source, R.id.id_trade_imageView, "field 'mTradeImageView'");
    target.mTradeImageView = finder.castView(view, R.id.id_trade_imageView, "field 'mTradeImageView'");
    view = finder.findRequiredView(source, R.id.id_trade_textView, "field 'mTradeTextView'");
    target.mTradeTextView = finder.castView(view, R.id.id_trade_textView, "field 'mTradeTextView'");
    // The item view carries the row's payment as its tag, set by the adapter, and that tag is what
    // the handler reads.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWeekTextView = null;
    target.mTradeImageView = null;
    target.mTradeTextView = null;
  }
}
