/*
 * Binds FolderHolder's title and description TextView fields to the views with matching ids inside
 * a folder row, and clears them on unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UpnpListAdapter$FolderHolder$$ViewBinder<T extends UpnpListAdapter.FolderHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each id must be present in source, or findRequiredView fails with a message naming the
	 * field; castView then checks the view is a TextView.
	 */
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
		target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
		view = (View) finder.findRequiredView(source, R.id.id_description_textView, "field 'mDescriptionTextView'");
		target.mDescriptionTextView = (TextView) finder.castView(view, R.id.id_description_textView, "field 'mDescriptionTextView'");
	}

	/**
	 * Nulls both fields so the holder no longer keeps the row's views.
	 */
	public void unbind(T target) {
		target.mTitleTextView = null;
		target.mDescriptionTextView = null;
	}
}
