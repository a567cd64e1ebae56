/*
 * Connects the footer row's count text view to CommentAdapter.FooterHolder: bind finds the view by
 * its id in the inflated row, casts it to TextView and assigns it, and unbind sets that field back
 * to null.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CommentAdapter$FooterHolder$$ViewBinder<T extends CommentAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed along so that a missing or wrongly typed view can be
    // reported by name.
    view = (View) finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = (TextView) finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mNumberTextView = null;
  }
}
