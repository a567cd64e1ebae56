/*
 * Wires an AuditNewListAdapter.ViewHolder to its row layout: bind looks up the divider, title and
 * content views by id, stores them in the holder's fields, and routes content clicks to the
 * holder's onClick; unbind clears the three fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AuditNewListAdapter$ViewHolder$$ViewBinder<T extends AuditNewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id; the divider
    // is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.id_divide_view, "field 'mDivideView'");
    target.mDivideView = view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDivideView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
  }
}
