/*
 * Binds the consent dialog's three text views to the fragment's fields and sends taps on each of
 * them to the fragment's single onClick. Each lookup fails if its view is missing from the layout.
 * The view found for each id is both stored in the field and given the debouncing click listener,
 * which drops rapid repeat taps. Unbinding nulls the three fields. The click listeners stay on the
 * views, which are dropped along with the destroyed view.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class SecurityProtocolFragment$$ViewBinder<T extends SecurityProtocolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reuses one lookup per id for both the field and the listener, so the listener sits on the
    // same view the field points to.
    view = finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView' and method 'onClick'");
    target.mContentTextView = finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_refuse_textView, "field 'mRefuseTextView' and method 'onClick'");
    target.mRefuseTextView = finder.castView(view, R.id.id_refuse_textView, "field 'mRefuseTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_agree_textView, "field 'mAgreeTextView' and method 'onClick'");
    target.mAgreeTextView = finder.castView(view, R.id.id_agree_textView, "field 'mAgreeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContentTextView = null;
    target.mRefuseTextView = null;
    target.mAgreeTextView = null;
  }
}
