/*
 * Fills a notice row holder from its inflated item view. bind looks up the cover image and the
 * notice, time and author texts and stores them in the holder. It then routes debounced clicks on
 * the whole item view to the holder's onClickEvent, passing that view. unbind clears the four
 * stored fields; the clicked item view itself is never stored.
 */
package com.briviza.mobile.anxin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.id_imageView, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.id_notice_textView, "field 'mNoticeTextView'");
    target.mNoticeTextView = finder.castView(view, R.id.id_notice_textView, "field 'mNoticeTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_author_textView, "field 'mAuthorTextView'");
    target.mAuthorTextView = finder.castView(view, R.id.id_author_textView, "field 'mAuthorTextView'");
    // The click is attached to the item view, whose tag the adapter sets to the row's notice, so
    // the handler receives the view carrying that tag.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCoverImageView = null;
    target.mNoticeTextView = null;
    target.mTimeTextView = null;
    target.mAuthorTextView = null;
  }
}
