/*
 * Binds AgreementLoginFragment's three TextView fields from the inflated layout and sends clicks
 * on the refuse and agree views to its onClick; unbind clears the fields again.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AgreementLoginFragment$$ViewBinder<T extends AgreementLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.id_agreement_textView, "field 'mAgreementTextView'");
    target.mAgreementTextView = finder.castView(view, R.id.id_agreement_textView, "field 'mAgreementTextView'");
    view = finder.findRequiredView(source, R.id.id_refuse_textView, "field 'mRefuseTextView' and method 'onClick'");
    target.mRefuseTextView = finder.castView(view, R.id.id_refuse_textView, "field 'mRefuseTextView'");
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_agree_textView, "field 'mAgreeTextView' and method 'onClick'");
    target.mAgreeTextView = finder.castView(view, R.id.id_agree_textView, "field 'mAgreeTextView'");
    // The agree view shares the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAgreementTextView = null;
    target.mRefuseTextView = null;
    target.mAgreeTextView = null;
  }
}
