/*
 * Attaches the divider and the two text views of a CompanyAdapter data row holder. The divider
 * keeps the plain View type, while the text views are cast to TextView.
 */
package com.synolio.anxin.adapter.contract;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CompanyAdapter$ViewHolder$$ViewBinder<T extends CompanyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_divide_view, "field 'mDivideView'");
    target.mDivideView = view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  /**
   * Clears every bound field so the holder no longer refers to the row's views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mDivideView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
  }
}
