/*
 * Attaches the header holder's two text views for CompanyAdapter. bind finds each required id in
 * the header row and casts it to TextView, failing with the field description if the id is
 * missing, and unbind nulls both fields.
 */
package com.synolio.anxin.adapter.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CompanyAdapter$TitleHolder$$ViewBinder<T extends CompanyAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_status_textView, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.id_status_textView, "field 'mStatusTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mStatusTextView = null;
  }
}
