/*
 * Binds ViewHolder's icon ImageView and its title and description TextView fields to the views
 * with matching ids in a media row, and clears them on unbind. All three ids are required.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UpnpListAdapter$ViewHolder$$ViewBinder<T extends UpnpListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each id is looked up in source and cast to its field's type. A missing view or a wrong type
	 * fails with an error that names the field.
	 */
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mIconImageView'");
		target.mIconImageView = (ImageView) finder.castView(view, R.id.id_icon_imageView, "field 'mIconImageView'");
		view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
		target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
		view = (View) finder.findRequiredView(source, R.id.id_description_textView, "field 'mDescriptionTextView'");
		target.mDescriptionTextView = (TextView) finder.castView(view, R.id.id_description_textView, "field 'mDescriptionTextView'");
	}

	/**
	 * Sets all three fields back to null so the holder stops referring to the row's views.
	 */
	public void unbind(T target) {
		target.mIconImageView = null;
		target.mTitleTextView = null;
		target.mDescriptionTextView = null;
	}
}
