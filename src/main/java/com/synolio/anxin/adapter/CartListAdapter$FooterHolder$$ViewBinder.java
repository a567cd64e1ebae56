/*
 * Connects the footer row's clear-sold-out text view to a FooterHolder. bind finds the view by id
 * in the source and casts it into the holder's field, and unbind sets that field back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CartListAdapter$FooterHolder$$ViewBinder<T extends CartListAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.id_clear_sell_out_textView, "field 'mClearSellOutTextView'");
      target.mClearSellOutTextView = finder.castView(view, R.id.id_clear_sell_out_textView, "field 'mClearSellOutTextView'");
    }

    @Override public void unbind(T target) {
      target.mClearSellOutTextView = null;
    }
}
