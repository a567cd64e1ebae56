/*
 * Connects the fifteen view fields of a coupon list row holder to views in its inflated layout,
 * and releases them again. bind runs one lookup-then-cast pair per field against source, the row
 * view handed to ButterKnife.bind; unbind sets the same fields to null so the holder keeps no view
 * references. The ids here must match both the @Bind annotations on CouponItemAdapter.ViewHolder
 * and the ids in the row layout.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CouponItemAdapter$ViewHolder$$ViewBinder<T extends CouponItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the quoted field when the id is absent from source.
   * castView then converts the found view to the field's declared type, so a view of another class
   * fails here with that field's name rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is assigned right after its own lookup, so
    // a failure part way leaves the earlier fields set.
    View view;
    view = finder.findRequiredView(source, R.id.id_new_imageView, "field 'mNewImageView'");
    target.mNewImageView = finder.castView(view, R.id.id_new_imageView, "field 'mNewImageView'");
    view = finder.findRequiredView(source, R.id.id_used_imageView, "field 'mUsedImageView'");
    target.mUsedImageView = finder.castView(view, R.id.id_used_imageView, "field 'mUsedImageView'");
    view = finder.findRequiredView(source, R.id.id_expired_imageView, "field 'mExpiredImageView'");
    target.mExpiredImageView = finder.castView(view, R.id.id_expired_imageView, "field 'mExpiredImageView'");
    // The price and title ids are also used by the popup row; each binder searches only within its
    // own source view.
    view = finder.findRequiredView(source, R.id.id_price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.id_price_textView, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_price_type_textView, "field 'mPriceTypeTextView'");
    target.mPriceTypeTextView = finder.castView(view, R.id.id_price_type_textView, "field 'mPriceTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_use_time_textView, "field 'mUseTimeTextView'");
    target.mUseTimeTextView = finder.castView(view, R.id.id_use_time_textView, "field 'mUseTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_explain_textView, "field 'mExplainTextView'");
    target.mExplainTextView = finder.castView(view, R.id.id_explain_textView, "field 'mExplainTextView'");
    view = finder.findRequiredView(source, R.id.id_surplus_time_textView, "field 'mSurplusTimeTextView'");
    target.mSurplusTimeTextView = finder.castView(view, R.id.id_surplus_time_textView, "field 'mSurplusTimeTextView'");
    // Cast to a CheckBox because the holder declares it so, and the adapter calls setChecked on
    // it.
    view = finder.findRequiredView(source, R.id.id_coupon_money_textView, "field 'mCouponMoneyTextView'");
    target.mCouponMoneyTextView = finder.castView(view, R.id.id_coupon_money_textView, "field 'mCouponMoneyTextView'");
    view = finder.findRequiredView(source, R.id.id_brief_textView, "field 'mBriefTextView'");
    target.mBriefTextView = finder.castView(view, R.id.id_brief_textView, "field 'mBriefTextView'");
    // Binds the layout's id_item_view element, which is separate from the holder's own itemView.
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mItemView'");
    target.mItemView = finder.castView(view, R.id.id_item_view, "field 'mItemView'");
    view = finder.findRequiredView(source, R.id.id_limit_relativeLayout, "field 'mLimitRelativeLayout'");
    target.mLimitRelativeLayout = finder.castView(view, R.id.id_limit_relativeLayout, "field 'mLimitRelativeLayout'");
    view = finder.findRequiredView(source, R.id.id_check_content_imageView, "field 'mCheckContentImageView'");
    target.mCheckContentImageView = finder.castView(view, R.id.id_check_content_imageView, "field 'mCheckContentImageView'");
    view = finder.findRequiredView(source, R.id.id_limit_type_textView, "field 'mLimitTypeTextView'");
    target.mLimitTypeTextView = finder.castView(view, R.id.id_limit_type_textView, "field 'mLimitTypeTextView'");
  }

  /**
   * Drops all fifteen references; the order has no effect on the result.
   */
  @Override
  public void unbind(T target) {
    target.mNewImageView = null;
    target.mUsedImageView = null;
    target.mExpiredImageView = null;
    target.mPriceTextView = null;
    target.mTitleTextView = null;
    target.mPriceTypeTextView = null;
    target.mUseTimeTextView = null;
    target.mExplainTextView = null;
    target.mSurplusTimeTextView = null;
    target.mCouponMoneyTextView = null;
    target.mBriefTextView = null;
    target.mItemView = null;
    target.mLimitRelativeLayout = null;
    target.mCheckContentImageView = null;
    target.mLimitTypeTextView = null;
  }
}
