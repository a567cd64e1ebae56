/*
 * Connects the type label and the select image of a cost row to a
 * CompanyReserveCostAdapter.ViewHolder. bind finds and casts both views by id, and unbind nulls
 * both fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CompanyReserveCostAdapter$ViewHolder$$ViewBinder<T extends CompanyReserveCostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.id_type_textView, "field 'mTypeTextView'");
      target.mTypeTextView = finder.castView(view, R.id.id_type_textView, "field 'mTypeTextView'");
      view = finder.findRequiredView(source, R.id.id_select_imageView, "field 'mSelectImageView'");
      target.mSelectImageView = finder.castView(view, R.id.id_select_imageView, "field 'mSelectImageView'");
    }

    @Override public void unbind(T target) {
      target.mTypeTextView = null;
      target.mSelectImageView = null;
    }
}
