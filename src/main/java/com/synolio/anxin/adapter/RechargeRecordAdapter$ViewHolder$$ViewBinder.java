/*
 * Connects a recharge-record row holder to its layout and wires its tap. bind looks up the
 * ascription, phone, state, time and price views by id into the holder fields, failing if an id is
 * missing or has the wrong view type. It then attaches a click listener on the item view that
 * forwards to the holder's onClick. unbind sets the five fields back to null.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RechargeRecordAdapter$ViewHolder$$ViewBinder<T extends RechargeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_phone_ascription_textview, "field 'mPhoneAscriptionTextview'");
    target.mPhoneAscriptionTextview = finder.castView(view, R.id.id_phone_ascription_textview, "field 'mPhoneAscriptionTextview'");
    view = finder.findRequiredView(source, R.id.id_phone_textview, "field 'mPhonetTextView'");
    target.mPhonetTextView = finder.castView(view, R.id.id_phone_textview, "field 'mPhonetTextView'");
    view = finder.findRequiredView(source, R.id.id_recharge_state_textview, "field 'mRechargeStateTextview'");
    target.mRechargeStateTextview = finder.castView(view, R.id.id_recharge_state_textview, "field 'mRechargeStateTextview'");
    view = finder.findRequiredView(source, R.id.id_recharge_time_textview, "field 'mRechargeTimeTextview'");
    target.mRechargeTimeTextview = finder.castView(view, R.id.id_recharge_time_textview, "field 'mRechargeTimeTextview'");
    view = finder.findRequiredView(source, R.id.id_recharge_price_textview, "field 'mRechargePriceTextview'");
    target.mRechargePriceTextview = finder.castView(view, R.id.id_recharge_price_textview, "field 'mRechargePriceTextview'");
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // view has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhoneAscriptionTextview = null;
    target.mPhonetTextView = null;
    target.mRechargeStateTextview = null;
    target.mRechargeTimeTextview = null;
    target.mRechargePriceTextview = null;
  }
}
