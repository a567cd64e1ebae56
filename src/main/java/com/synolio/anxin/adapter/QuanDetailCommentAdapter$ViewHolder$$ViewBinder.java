/*
 * Binds the single content TextView of a reply row by resource id into the holder, failing if the
 * layout lacks it, and clears it in unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import com.synolio.anxin.R;

public class QuanDetailCommentAdapter$ViewHolder$$ViewBinder<T extends com.synolio.anxin.adapter.QuanDetailCommentAdapter.ViewHolder>
  implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
    target.mContentTextView = finder.<android.widget.TextView>castView(view, R.id.id_content_textView, "field 'mContentTextView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer refers to the inflated TextView.
    target.mContentTextView = null;
  }
}
