/*
 * Connects a receive-address row holder to its layout: bind looks up the title, mobile and address
 * views by id and stores each in the matching holder field, and unbind clears those fields again.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class ReceiveGoodsAdapter$ViewHolder$$ViewBinder<T extends ReceiveGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent, and castView fails
    // when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.id_order_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_order_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_order_mobile_textView, "field 'mMobileTextView'");
    target.mMobileTextView = finder.castView(view, R.id.id_order_mobile_textView, "field 'mMobileTextView'");
    view = finder.findRequiredView(source, R.id.id_order_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_order_address_textView, "field 'mAddressTextView'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mMobileTextView = null;
    target.mAddressTextView = null;
  }
}
