/*
 * Binds the views of the add-company-book layout to the activity's fields by resource id. It
 * points five of them (check-in row, check-out row, papers type, sex and next) at the activity's
 * single onClick, which tells them apart by view id. Every lookup is required, so bind must run
 * after the layout is set on the activity. unbind nulls the same eighteen fields, so the activity
 * holds no views afterward.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.CenterTextView;

public class AddCompanyBookActivity$$ViewBinder<T extends AddCompanyBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view from source and throws, naming
   * the quoted field, when the id is absent. castView then casts it to the field's declared type,
   * so a layout whose view type differs from the field fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listener set after a clickable field's cast acts
    // on the view just found, so it must be attached before the next findRequiredView replaces
    // that view.
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.id_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.id_room_title_textView, "field 'mRoomTitleTextView'");
    target.mRoomTitleTextView = finder.castView(view, R.id.id_room_title_textView, "field 'mRoomTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_team_name_textView, "field 'mTeamNameTextView'");
    target.mTeamNameTextView = finder.castView(view, R.id.id_team_name_textView, "field 'mTeamNameTextView'");
    view = finder.findRequiredView(source, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
    target.mCheckinDateTextView = finder.castView(view, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
    // The description names both the field and onClick, so a missing check-in row reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.id_checkin_itemView, "field 'mCheckinItemView' and method 'onClick'");
    target.mCheckinItemView = finder.castView(view, R.id.id_checkin_itemView, "field 'mCheckinItemView'");
    // DebouncingOnClickListener drops further clicks until its re-enable task, posted on the main
    // thread, has run, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'");
    target.mCheckoutDateTextView = finder.castView(view, R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'");
    view = finder.findRequiredView(source, R.id.id_checkout_itemView, "field 'mCheckoutItemView' and method 'onClick'");
    target.mCheckoutItemView = finder.castView(view, R.id.id_checkout_itemView, "field 'mCheckoutItemView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    target.mCheckinDaysTextView = finder.castView(view, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    view = finder.findRequiredView(source, R.id.id_room_mobile_editText, "field 'mRoomMobileEditText'");
    target.mRoomMobileEditText = finder.castView(view, R.id.id_room_mobile_editText, "field 'mRoomMobileEditText'");
    view = finder.findRequiredView(source, R.id.id_pick_mobile_imageView, "field 'mPickMobileImageView'");
    target.mPickMobileImageView = finder.castView(view, R.id.id_pick_mobile_imageView, "field 'mPickMobileImageView'");
    view = finder.findRequiredView(source, R.id.id_room_nickname_editText, "field 'mRoomNicknameEditText'");
    target.mRoomNicknameEditText = finder.castView(view, R.id.id_room_nickname_editText, "field 'mRoomNicknameEditText'");
    // The papers type and sex labels are clickable as well; onClick opens a picker for each.
    view = finder.findRequiredView(source, R.id.id_papers_type_textView, "field 'mPapersTypeTextView' and method 'onClick'");
    target.mPapersTypeTextView = finder.castView(view, R.id.id_papers_type_textView, "field 'mPapersTypeTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_card_number_editText, "field 'mCardNumberEditText'");
    target.mCardNumberEditText = finder.castView(view, R.id.id_card_number_editText, "field 'mCardNumberEditText'");
    view = finder.findRequiredView(source, R.id.id_sex_textView, "field 'mSexTextView' and method 'onClick'");
    target.mSexTextView = finder.castView(view, R.id.id_sex_textView, "field 'mSexTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next button's click is the one that ends in submitBook through onClick.
    view = finder.findRequiredView(source, R.id.id_next_textView, "field 'mNextTextView' and method 'onClick'");
    target.mNextTextView = finder.castView(view, R.id.id_next_textView, "field 'mNextTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field that bind set, in the same order. It removes no click listeners, so those
   * stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mToolbar = null;
    target.mRoomTitleTextView = null;
    target.mAddressTextView = null;
    target.mTeamNameTextView = null;
    target.mOrderNumberTextView = null;
    target.mCheckinDateTextView = null;
    target.mCheckinItemView = null;
    target.mCheckoutDateTextView = null;
    target.mCheckoutItemView = null;
    target.mCheckinDaysTextView = null;
    target.mRoomMobileEditText = null;
    target.mPickMobileImageView = null;
    target.mRoomNicknameEditText = null;
    target.mPapersTypeTextView = null;
    target.mCardNumberEditText = null;
    target.mSexTextView = null;
    target.mNextTextView = null;
  }
}
