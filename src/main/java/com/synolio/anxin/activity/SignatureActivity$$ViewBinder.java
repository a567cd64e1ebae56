/*
 * Binds the signature screen's views to its activity. It finds the signature drawing view and
 * stores it in mSign, and it sends taps on the cancel, submit and clear views to the activity's
 * single onClick. Unbinding clears only the stored field.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.SignatureView;

/**
 * 签名Activity
 */
public class SignatureActivity$$ViewBinder<T extends SignatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and it uses the quoted
    // text to name the missing binding in the message.
    view = (View) finder.findRequiredView(source, R.id.id_sign, "field 'mSign'");
    target.mSign = (SignatureView) finder.castView(view, R.id.id_sign, "field 'mSign'");
    view = (View) finder.findRequiredView(source, R.id.id_cancel_textView, "method 'onClick'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_submit_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_clear_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the mSign reference is dropped.
    target.mSign = null;
  }
}
