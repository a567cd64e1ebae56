/*
 * Wires the depot confirmation dialog's layout. Three text views are stored in fields, and both
 * the change-address text and the confirm text forward taps to the fragment's single onClick,
 * which tells them apart by view id.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MarketDialogFragment$$ViewBinder<T extends MarketDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
        target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
        view = finder.findRequiredView(source, R.id.id_tag_textView, "field 'mTagTextView'");
        target.mTagTextView = finder.castView(view, R.id.id_tag_textView, "field 'mTagTextView'");
        view = finder.findRequiredView(source, R.id.id_choice_address_textView, "field 'mChoiceAddressTextView' and method 'onClick'");
        target.mChoiceAddressTextView = finder.castView(view, R.id.id_choice_address_textView, "field 'mChoiceAddressTextView'");
        // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap
        // does not dismiss the dialog twice or open the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm view gets a click handler but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.id_ensure_textView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mAddressTextView = null;
        target.mTagTextView = null;
        target.mChoiceAddressTextView = null;
    }
}
