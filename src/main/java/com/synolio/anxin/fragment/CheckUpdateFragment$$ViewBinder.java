/*
 * Connects the update prompt's layout to CheckUpdateFragment. bind stores the content, exit and
 * later text views in their fields and sends clicks on exit, later and update to target.onClick
 * through debounced listeners. unbind clears the three view fields.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class CheckUpdateFragment$$ViewBinder<T extends CheckUpdateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_content_textView, "field 'mContentTextView'");
        target.mContentTextView = (TextView) finder.castView(view, R.id.id_content_textView, "field 'mContentTextView'");
        // The exit and later views are both stored and clickable, because the fragment hides the
        // later view for forced updates. The update view needs only the click and gets no field.
        view = (View) finder.findRequiredView(source, R.id.id_exit_textView, "field 'mExitTextView' and method 'onClick'");
        target.mExitTextView = (TextView) finder.castView(view, R.id.id_exit_textView, "field 'mExitTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_later_textView, "field 'mLaterTextView' and method 'onClick'");
        target.mLaterTextView = (TextView) finder.castView(view, R.id.id_later_textView, "field 'mLaterTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_update_textView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.mContentTextView = null;
        target.mExitTextView = null;
        target.mLaterTextView = null;
    }
}
