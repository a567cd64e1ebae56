/*
 * Fills the three header-row fields of a HeaderHolder: the shop check image, the shop name and the
 * transport text. bind must run before the adapter reads these fields, and unbind clears all
 * three.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CartListAdapter$HeaderHolder$$ViewBinder<T extends CartListAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // ButterKnife uses the quoted field text only in the error it raises when the id is absent
      // from the inflated layout or the view has another type.
      view = finder.findRequiredView(source, R.id.id_check_store_imageView, "field 'mCheckImageView'");
      target.mCheckImageView = finder.castView(view, R.id.id_check_store_imageView, "field 'mCheckImageView'");
      view = finder.findRequiredView(source, R.id.id_store_textView, "field 'mStoreTextView'");
      target.mStoreTextView = finder.castView(view, R.id.id_store_textView, "field 'mStoreTextView'");
      view = finder.findRequiredView(source, R.id.id_transport_textView, "field 'mTransportTextView'");
      target.mTransportTextView = finder.castView(view, R.id.id_transport_textView, "field 'mTransportTextView'");
    }

    @Override public void unbind(T target) {
      target.mCheckImageView = null;
      target.mStoreTextView = null;
      target.mTransportTextView = null;
    }
}
