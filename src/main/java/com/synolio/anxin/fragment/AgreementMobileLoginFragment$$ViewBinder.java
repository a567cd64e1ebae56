/*
 * Wires the agreement dialog's three text views into the fragment after its layout is inflated.
 * Clicks on the refuse and agree views go to the fragment's single onClick, which tells them apart
 * by view id, and unbind clears the same three fields.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AgreementMobileLoginFragment$$ViewBinder<T extends AgreementMobileLoginFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when this id is absent from the
        // layout, so a layout missing any of these views fails at bind time.
        view = (View) finder.findRequiredView(source, R.id.id_agreement_textView, "field 'mAgreementTextView'");
        target.mAgreementTextView = (TextView) finder.castView(view, R.id.id_agreement_textView, "field 'mAgreementTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_refuse_textView, "field 'mRefuseTextView' and method 'onClick'");
        target.mRefuseTextView = (TextView) finder.castView(view, R.id.id_refuse_textView, "field 'mRefuseTextView'");
        // The debouncing listener drops rapid repeat clicks, so one tap dismisses the dialog only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_agree_textView, "field 'mAgreeTextView' and method 'onClick'");
        target.mAgreeTextView = (TextView) finder.castView(view, R.id.id_agree_textView, "field 'mAgreeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mAgreementTextView = null;
        target.mRefuseTextView = null;
        target.mAgreeTextView = null;
    }
}
