/*
 * Attaches the title text view of EnclosureAdapter's header holder on bind, failing with the field
 * description if the id is absent, and clears it on unbind.
 */
package com.synolio.anxin.adapter.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class EnclosureAdapter$TitleHolder$$ViewBinder<T extends EnclosureAdapter.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
  }
}
