/*
 * Wires a PointCouponAdapter.ViewHolder to its item layout. bind finds four required text views in
 * source and casts each into the holder field of the same role. It then puts debounced click
 * listeners on the point and coupon item views, and both forward to the holder's onClick, which
 * tells them apart by view id. unbind clears only the four text fields; the click listeners stay
 * on the views.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class PointCouponAdapter$ViewHolder$$ViewBinder<T extends PointCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent from the
    // layout, so every id bound here must exist in the inflated item view.
    view = finder.findRequiredView(source, R.id.id_coupon_count_textView, "field 'mCouponCountTextView'");
    target.mCouponCountTextView = finder.castView(view, R.id.id_coupon_count_textView, "field 'mCouponCountTextView'");
    view = finder.findRequiredView(source, R.id.id_coupon_remark_textView, "field 'mCouponRemarkTextView'");
    target.mCouponRemarkTextView = finder.castView(view, R.id.id_coupon_remark_textView, "field 'mCouponRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_point_count_textView, "field 'mPointCountTextView'");
    target.mPointCountTextView = finder.castView(view, R.id.id_point_count_textView, "field 'mPointCountTextView'");
    view = finder.findRequiredView(source, R.id.id_point_remark_textView, "field 'mPointRemarkTextView'");
    target.mPointRemarkTextView = finder.castView(view, R.id.id_point_remark_textView, "field 'mPointRemarkTextView'");
    view = finder.findRequiredView(source, R.id.id_point_item_view, "method 'onClick'");
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession
    // before calling doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_coupon_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCouponCountTextView = null;
    target.mCouponRemarkTextView = null;
    target.mPointCountTextView = null;
    target.mPointRemarkTextView = null;
  }
}
