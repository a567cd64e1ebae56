/*
 * Fills a PointListAdapter.ViewHolder's four text fields from its row layout. bind finds each
 * required view by id in source and casts it into the matching field. unbind nulls the same fields
 * so the holder no longer refers to the views. A missing id makes findRequiredView fail, naming
 * the field in its message.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PointListAdapter$ViewHolder$$ViewBinder<T extends PointListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    target.mCreateTimeTextView = finder.castView(view, R.id.id_create_time_textView, "field 'mCreateTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_integral_textView, "field 'mIntegralTextView'");
    target.mIntegralTextView = finder.castView(view, R.id.id_integral_textView, "field 'mIntegralTextView'");
  }

  @Override public void unbind(T target) {
    target.mRemarkTextView = null;
    target.mNumberTextView = null;
    target.mCreateTimeTextView = null;
    target.mIntegralTextView = null;
  }
}
