/*
 * Binds the single title text view of PointTaskAdapter.HeaderHolder by id from source on bind,
 * failing if the layout lacks it, and clears that field on unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PointTaskAdapter$HeaderHolder$$ViewBinder<T extends PointTaskAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
  }
}
