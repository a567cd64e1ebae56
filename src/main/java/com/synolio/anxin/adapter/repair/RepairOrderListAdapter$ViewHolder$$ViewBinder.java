/*
 * Copies the views of one repair-order list item into the eight fields of
 * RepairOrderListAdapter.ViewHolder, and clears them again. ButterKnife.bind(this, itemView) in
 * the holder's constructor leads to bind. For each field, bind looks the view up by its resource
 * id in the source view and casts it to the field's type. unbind sets the same eight fields back
 * to null, so the holder no longer references the item views.
 */
package com.synolio.anxin.adapter.repair;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class RepairOrderListAdapter$ViewHolder$$ViewBinder<T extends RepairOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an error naming the field when the id is missing from the inflated
   * layout, so every id used here must exist in the item layout. castView fails in the same way
   * when the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_status_textView, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.id_status_textView, "field 'mStatusTextView'");
    view = finder.findRequiredView(source, R.id.id_type_textView, "field 'mTypeTextView'");
    target.mTypeTextView = finder.castView(view, R.id.id_type_textView, "field 'mTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_describe_textView, "field 'mDescribeTextView'");
    target.mDescribeTextView = finder.castView(view, R.id.id_describe_textView, "field 'mDescribeTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_button_textView, "field 'mButtonTextView'");
    target.mButtonTextView = finder.castView(view, R.id.id_button_textView, "field 'mButtonTextView'");
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'mBottomItemView'");
    target.mBottomItemView = finder.castView(view, R.id.id_bottom_item_view, "field 'mBottomItemView'");
  }

  /**
   * After this call the holder's view fields are null, and it must be bound again before its views
   * are used.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mStatusTextView = null;
    target.mTypeTextView = null;
    target.mDescribeTextView = null;
    target.mTimeTextView = null;
    target.mOrderNumberTextView = null;
    target.mButtonTextView = null;
    target.mBottomItemView = null;
  }
}
