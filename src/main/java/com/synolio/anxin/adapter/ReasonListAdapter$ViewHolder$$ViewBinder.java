/*
 * Assigns the reason title text and the check mark image for a ReasonListAdapter.ViewHolder from
 * the inflated row, and nulls them again in unbind. A missing id or a type mismatch fails in bind.
 */
package com.synolio.anxin.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.synolio.anxin.R;

public class ReasonListAdapter$ViewHolder$$ViewBinder<T extends ReasonListAdapter.ViewHolder> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    target.mReasonTitleTextView = finder.castView(finder.findRequiredView(source, R.id.id_reason_title_textView, "field 'mReasonTitleTextView'"), R.id.id_reason_title_textView, "field 'mReasonTitleTextView'");
    target.mCheckImageView = finder.castView(finder.findRequiredView(source, R.id.id_check_imageView, "field 'mCheckImageView'"), R.id.id_check_imageView, "field 'mCheckImageView'");
  }

  public void unbind(T target) {
    target.mReasonTitleTextView = null;
    target.mCheckImageView = null;
  }
}
