/*
 * Connects a PaymentListAdapter.ViewHolder to the views of its row. bind looks up each required
 * view by id in source, casts it into the holder field of the same name, and gives the whole item
 * view a click listener that forwards to onClickEvent. unbind nulls the three view fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class PaymentListAdapter$ViewHolder$$ViewBinder<T extends PaymentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.ic_week_textView, "field 'mWeekTextView'");
    target.mWeekTextView = finder.castView(view, R.id.ic_week_textView, "field 'mWeekTextView'");
    view = finder.findRequiredView(source, R.id.id_trade_imageView, "field 'mTradeImageView'");
    target.mTradeImageView = finder.castView(view, R.id.id_trade_imageView, "field 'mTradeImageView'");
    view = finder.findRequiredView(source, R.id.id_trade_textView, "field 'mTradeTextView'");
    target.mTradeTextView = finder.castView(view, R.id.id_trade_textView, "field 'mTradeTextView'");
    // The item view keeps no field. It is looked up only so that it can get the click listener.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mWeekTextView = null;
    target.mTradeImageView = null;
    target.mTradeTextView = null;
  }
}
