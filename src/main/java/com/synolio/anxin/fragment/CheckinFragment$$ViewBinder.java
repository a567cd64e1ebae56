/*
 * Connects the check-in dialog's layout to CheckinFragment. bind looks up five views in the
 * inflated layout, casts each one to its field type and stores it on the target. It also attaches
 * click listeners to the banner, the check-in button and the exit image, and all three forward to
 * the single target.onClick. unbind clears the five view fields so the fragment stops referring to
 * the old view tree. The exit image is only a click source and has no field, so there is nothing
 * to clear for it.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.CheckinDateLayout;

public class CheckinFragment$$ViewBinder<T extends CheckinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a renamed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.id_checkin_date_view, "field 'mCheckinView'");
    target.mCheckinView = finder.<CheckinDateLayout>castView(view, R.id.id_checkin_date_view, "field 'mCheckinView'");
    view = finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    target.mCheckinDaysTextView = finder.<TextView>castView(view, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_banner_imageView, "field 'mBannerImageView' and method 'onClick'");
    target.mBannerImageView = finder.<ImageView>castView(view, R.id.id_checkin_banner_imageView, "field 'mBannerImageView'");
    // The debouncing listener ignores a second click that arrives before the first one has
    // finished dispatching, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_checkin_day_button, "field 'mCheckinDayButton' and method 'onClick'");
    target.mCheckinDayButton = finder.<TextView>castView(view, R.id.id_checkin_day_button, "field 'mCheckinDayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_checkin_point_textView, "field 'mCheckinPointTextView'");
    target.mCheckinPointTextView = finder.<TextView>castView(view, R.id.id_checkin_point_textView, "field 'mCheckinPointTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_exit_imageView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCheckinView = null;
    target.mCheckinDaysTextView = null;
    target.mBannerImageView = null;
    target.mCheckinDayButton = null;
    target.mCheckinPointTextView = null;
  }
}
