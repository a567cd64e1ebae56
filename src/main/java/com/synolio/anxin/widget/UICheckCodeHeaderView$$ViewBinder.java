/*
 * Copies the views of an inflated check-result header into the matching fields of a
 * UICheckCodeHeaderView, and clears them again. ButterKnife.bind in the header's constructor runs
 * bind once per target, with the inflated root as source. unbind drops every view reference so the
 * views can be released with their layout.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

/**
 * 核销视图显示控件视图绑定
 */
public class UICheckCodeHeaderView$$ViewBinder<T extends UICheckCodeHeaderView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, which fails with the quoted field description
        // if the id is absent. castView then casts the view to the field's declared type and
        // reports the same description on a mismatch, so every id here must exist in the header
        // layout.
        target.mCheckIconImageView = finder.castView((View) finder.findRequiredView(source, R.id.id_icon_imageView, "field 'mCheckIconImageView'"), R.id.id_icon_imageView, "field 'mCheckIconImageView'");
        target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'"), R.id.id_title_textView, "field 'mTitleTextView'");
        // mOrderItemView is declared as a plain View, so no cast is needed.
        target.mOrderItemView = (View) finder.findRequiredView(source, R.id.id_order_itemView, "field 'mOrderItemView'");
        target.mOrderSnTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_ordersn_textView, "field 'mOrderSnTextView'"), R.id.id_ordersn_textView, "field 'mOrderSnTextView'");
        target.mOrderStateTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_order_state_textView, "field 'mOrderStateTextView'"), R.id.id_order_state_textView, "field 'mOrderStateTextView'");
        target.mBuyTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_buyTime_textView, "field 'mBuyTimeTextView'"), R.id.id_buyTime_textView, "field 'mBuyTimeTextView'");
        target.mUserTimeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_userTime_textView, "field 'mUserTimeTextView'"), R.id.id_userTime_textView, "field 'mUserTimeTextView'");
        target.mOperatorTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_operator_textView, "field 'mOperatorTextView'"), R.id.id_operator_textView, "field 'mOperatorTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mCheckIconImageView = null;
        target.mTitleTextView = null;
        target.mOrderItemView = null;
        target.mOrderSnTextView = null;
        target.mOrderStateTextView = null;
        target.mBuyTimeTextView = null;
        target.mUserTimeTextView = null;
        target.mOperatorTextView = null;
    }

}
