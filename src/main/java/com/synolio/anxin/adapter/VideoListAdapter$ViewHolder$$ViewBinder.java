/*
 * Binds VideoListAdapter.ViewHolder's icon ImageView and title TextView fields to the views with
 * matching ids in a video row, and clears them on unbind.
 */
package com.synolio.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class VideoListAdapter$ViewHolder$$ViewBinder<T extends VideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * Both ids are required; a missing view or a wrong type fails with an error naming the field.
	 */
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mIconImageView'");
		target.mIconImageView = (ImageView) finder.castView(view, R.id.id_icon_imageView, "field 'mIconImageView'");
		view = (View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
		target.mTitleTextView = (TextView) finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
	}

	/**
	 * Sets both fields back to null so the holder drops its references to the row's views.
	 */
	public void unbind(T target) {
		target.mIconImageView = null;
		target.mTitleTextView = null;
	}
}
