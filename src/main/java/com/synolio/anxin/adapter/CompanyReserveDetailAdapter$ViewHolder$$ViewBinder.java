/*
 * Connects the label and price text views of a fee detail row to a
 * CompanyReserveDetailAdapter.ViewHolder. bind finds and casts both views by id, and unbind nulls
 * both fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CompanyReserveDetailAdapter$ViewHolder$$ViewBinder<T extends CompanyReserveDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.id_text_textView, "field 'mTextTextView'");
      target.mTextTextView = finder.castView(view, R.id.id_text_textView, "field 'mTextTextView'");
      view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
      target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    }

    @Override public void unbind(T target) {
      target.mTextTextView = null;
      target.mPriceTextView = null;
    }
}
