/*
 * Binds NewUserWelfareFragment's two text views and receive button into its fields, routes button
 * clicks to its onClick, and clears the fields on unbind.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class NewUserWelfareFragment$$ViewBinder<T extends com.synolio.anxin.fragment.NewUserWelfareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_text_textView, "field 'mTextTextView'");
    target.mTextTextView = finder.castView(view, R.id.id_text_textView, "field 'mTextTextView'");
    view = finder.findRequiredView(source, R.id.id_receive_button, "field 'mReceiveButton' and method 'onClick'");
    target.mReceiveButton = finder.castView(view, R.id.id_receive_button, "field 'mReceiveButton'");
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs on the
    // main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on the button; only the field references are cleared.
    target.mNumberTextView = null;
    target.mTextTextView = null;
    target.mReceiveButton = null;
  }
}
