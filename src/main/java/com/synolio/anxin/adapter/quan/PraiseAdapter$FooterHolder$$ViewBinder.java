/*
 * Connects the footer text view of a praise row to PraiseAdapter.FooterHolder: bind finds it by
 * its id and casts it to TextView, and unbind sets the field back to null.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PraiseAdapter$FooterHolder$$ViewBinder<T extends PraiseAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the lookup fails and names this field in its report, instead of
    // leaving it null.
    view = (View) finder.findRequiredView(source, R.id.id_footer_textView, "field 'mFooterTextView'");
    target.mFooterTextView = (TextView) finder.castView(view, R.id.id_footer_textView, "field 'mFooterTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mFooterTextView = null;
  }
}
