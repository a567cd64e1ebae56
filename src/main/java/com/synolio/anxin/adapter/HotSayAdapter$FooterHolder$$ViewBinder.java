/*
 * Binds the footer holder's one text view from its inflated layout and clears it on unbind. The
 * lookup is required, so the footer layout must contain the id or binding fails.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class HotSayAdapter$FooterHolder$$ViewBinder<T extends HotSayAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_more_textView, "field 'mMoreTextView'");
    target.mMoreTextView = finder.castView(view, R.id.id_more_textView, "field 'mMoreTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mMoreTextView = null;
  }
}
