/*
 * Fills the seventeen view fields of CompanyReserveDetailActivity from the inflated layout and
 * clears them again. bind follows one pattern for every field. findRequiredView looks up the id
 * inside source. castView then converts the found view to the field's declared type: TextView for
 * the thirteen text fields, LinearLayout for the three fee layouts, and RecyclerView for the fee
 * list. unbind sets every one of those fields back to null.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class CompanyReserveDetailActivity$$ViewBinder<T extends CompanyReserveDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field in the error raised when an id is missing or has the wrong
   * view type. A layout change that drops one of these ids therefore fails here at bind time
   * instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The store address and address detail come first, followed by team, order number and the
    // customer's name, sex, phone and id number.
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_address_detail_textView, "field 'mAddressDetailTextView'");
    target.mAddressDetailTextView = finder.castView(view, R.id.id_address_detail_textView, "field 'mAddressDetailTextView'");
    view = finder.findRequiredView(source, R.id.id_company_team_name_textView, "field 'mCompanyTeamNameTextView'");
    target.mCompanyTeamNameTextView = finder.castView(view, R.id.id_company_team_name_textView, "field 'mCompanyTeamNameTextView'");
    view = finder.findRequiredView(source, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    view = finder.findRequiredView(source, R.id.id_user_name_textView, "field 'mUserNameTextView'");
    target.mUserNameTextView = finder.castView(view, R.id.id_user_name_textView, "field 'mUserNameTextView'");
    view = finder.findRequiredView(source, R.id.id_user_sex_textView, "field 'mUserSexTextView'");
    target.mUserSexTextView = finder.castView(view, R.id.id_user_sex_textView, "field 'mUserSexTextView'");
    view = finder.findRequiredView(source, R.id.id_phone_textView, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.id_phone_textView, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.id_papers_number_textView, "field 'mPapersNumberTextView'");
    target.mPapersNumberTextView = finder.castView(view, R.id.id_papers_number_textView, "field 'mPapersNumberTextView'");
    // Room price, deposit and cold water fee are bound as plain text views, separately from the
    // fee layouts bound further down.
    view = finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    target.mRoomPriceTextView = finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
    view = finder.findRequiredView(source, R.id.id_check_deposit_textView, "field 'mCheckDepositTextView'");
    target.mCheckDepositTextView = finder.castView(view, R.id.id_check_deposit_textView, "field 'mCheckDepositTextView'");
    view = finder.findRequiredView(source, R.id.id_cold_water_fee_textView, "field 'mColdWaterFeeTextView'");
    target.mColdWaterFeeTextView = finder.castView(view, R.id.id_cold_water_fee_textView, "field 'mColdWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_state_textView, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.id_state_textView, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.id_trade_flow_textView, "field 'mTradeFlowTextView'");
    target.mTradeFlowTextView = finder.castView(view, R.id.id_trade_flow_textView, "field 'mTradeFlowTextView'");
    // These three ids must be LinearLayout containers in the layout, or the cast fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.id_room_fee_layout, "field 'mRoomFeeLayout'");
    target.mRoomFeeLayout = finder.castView(view, R.id.id_room_fee_layout, "field 'mRoomFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_deposit_fee_layout, "field 'mDepositFeeLayout'");
    target.mDepositFeeLayout = finder.castView(view, R.id.id_deposit_fee_layout, "field 'mDepositFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_cold_fee_layout, "field 'mColdFeeLayout'");
    target.mColdFeeLayout = finder.castView(view, R.id.id_cold_fee_layout, "field 'mColdFeeLayout'");
    // The list binder uses the same id, but each lookup runs inside its own source, so each screen
    // gets the view from its own layout.
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
  }

  /**
   * After this, the activity holds no references to these views, and any access to these fields
   * would hit null.
   */
  @Override public void unbind(T target) {
    target.mAddressTextView = null;
    target.mAddressDetailTextView = null;
    target.mCompanyTeamNameTextView = null;
    target.mOrderNumberTextView = null;
    target.mUserNameTextView = null;
    target.mUserSexTextView = null;
    target.mPhoneTextView = null;
    target.mPapersNumberTextView = null;
    target.mRoomPriceTextView = null;
    target.mCheckDepositTextView = null;
    target.mColdWaterFeeTextView = null;
    target.mStateTextView = null;
    target.mTradeFlowTextView = null;
    target.mRoomFeeLayout = null;
    target.mDepositFeeLayout = null;
    target.mColdFeeLayout = null;
    target.mRecyclerView = null;
  }
}
