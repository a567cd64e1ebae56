/*
 * Connects SearchWordAdapter.ViewHolder to its keyword row. bind stores the text and clear-icon
 * views in the holder's fields and routes debounced clicks on the clear icon to onRemoveWordEvent
 * and clicks on id_item_view to onWordClickEvent. unbind clears the two fields.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class SearchWordAdapter$ViewHolder$$ViewBinder<T extends SearchWordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mWordTextView = finder.castView(finder.findRequiredView(source, R.id.id_textView, "field 'mWordTextView'"), R.id.id_textView, "field 'mWordTextView'");
        // The clear icon is both a field and a click source, so the found view is reused for the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.id_imageView, "field 'mClearImageView' and method 'onRemoveWordEvent'");
        target.mClearImageView = finder.castView(view, R.id.id_imageView, "field 'mClearImageView'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onRemoveWordEvent(v);
                    }
                });
        // This view gets only a listener; onWordClickEvent reads the word from its tag.
        view = finder.findRequiredView(source, R.id.id_item_view, "method 'onWordClickEvent'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onWordClickEvent(v);
                    }
                });
    }

    @Override public void unbind(T target) {
        target.mWordTextView = null;
        target.mClearImageView = null;
    }
}
