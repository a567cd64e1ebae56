/*
 * Binds QuanAddressAdapter.ViewHolder's marker image and address text by id from source, failing
 * if either is missing from the layout, and nulls both fields on unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class QuanAddressAdapter$ViewHolder$$ViewBinder<T extends QuanAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_depot_imageView, "field 'mDepotImageView'");
    target.mDepotImageView = finder.castView(view, R.id.id_depot_imageView, "field 'mDepotImageView'");
    view = finder.findRequiredView(source, R.id.id_quan_address_textView, "field 'mQuanAddressTextView'");
    target.mQuanAddressTextView = finder.castView(view, R.id.id_quan_address_textView, "field 'mQuanAddressTextView'");
  }

  @Override public void unbind(T target) {
    target.mDepotImageView = null;
    target.mQuanAddressTextView = null;
  }
}
