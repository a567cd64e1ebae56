/*
 * ButterKnife ViewBinder for CheckinDateLayout.ViewHolder. bind looks up the five views of one
 * check-in day item by id in the source and casts each one into the matching holder field, and
 * unbind sets those same fields to null. findRequiredView fails when an id is absent, and the
 * quoted field name appears in its message, so every id must exist in the inflated item layout.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CheckinDateLayout$ViewHolder$$ViewBinder<T extends CheckinDateLayout.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_checkin_arrow_imageView, "field 'mCheckinArrowImageView'");
    target.mCheckinArrowImageView = finder.castView(view, R.id.id_checkin_arrow_imageView, "field 'mCheckinArrowImageView'");
    view = finder.findRequiredView(source, R.id.id_checkin_point_textView, "field 'mCheckinPointTextView'");
    target.mCheckinPointTextView = finder.castView(view, R.id.id_checkin_point_textView, "field 'mCheckinPointTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_award_imageView, "field 'mCheckinAwardImageView'");
    target.mCheckinAwardImageView = finder.castView(view, R.id.id_checkin_award_imageView, "field 'mCheckinAwardImageView'");
    view = finder.findRequiredView(source, R.id.id_checkin_signed_imageView, "field 'mCheckinSignedImageView'");
    target.mCheckinSignedImageView = finder.castView(view, R.id.id_checkin_signed_imageView, "field 'mCheckinSignedImageView'");
    view = finder.findRequiredView(source, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
    target.mCheckinDateTextView = finder.castView(view, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are released; the holder's itemView reference is left as it is.
    target.mCheckinArrowImageView = null;
    target.mCheckinPointTextView = null;
    target.mCheckinAwardImageView = null;
    target.mCheckinSignedImageView = null;
    target.mCheckinDateTextView = null;
  }
}
