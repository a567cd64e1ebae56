/*
 * Binds the reservation pay screen's views and click handlers for ButterKnife. bind looks up each
 * layout id in the given source, casts the view and stores it in the matching activity field. The
 * pay-channel radio buttons, the submit button, the add-cost view and the per-fee delete views get
 * debouncing click listeners that forward to the activity's handlers. unbind clears only the
 * stored view fields.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * Bound to CompanyReservePayActivity or a subclass, so every field it writes must stay non-private
 * and keep its type in the activity.
 */
public class CompanyReservePayActivity$$ViewBinder<T extends CompanyReservePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every id, and each listener is attached to the view just looked
    // up before the next lookup replaces it.
    View view;
    // findRequiredView finds the view, and castView checks it against the field's declared type. A
    // layout widget of the wrong class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.id_check_fee_textView, "field 'mCheckFeeTextView'");
    target.mCheckFeeTextView = finder.castView(view, R.id.id_check_fee_textView, "field 'mCheckFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_cold_water_fee_textView, "field 'mColdWaterFeeTextView'");
    target.mColdWaterFeeTextView = finder.castView(view, R.id.id_cold_water_fee_textView, "field 'mColdWaterFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_room_fee_textView, "field 'mRoomFeeTextView'");
    target.mRoomFeeTextView = finder.castView(view, R.id.id_room_fee_textView, "field 'mRoomFeeTextView'");
    view = finder.findRequiredView(source, R.id.id_default_room_layout, "field 'mDefaultRoomLayout'");
    target.mDefaultRoomLayout = finder.castView(view, R.id.id_default_room_layout, "field 'mDefaultRoomLayout'");
    view = finder.findRequiredView(source, R.id.id_default_deposit_layout, "field 'mDefaultDepositLayout'");
    target.mDefaultDepositLayout = finder.castView(view, R.id.id_default_deposit_layout, "field 'mDefaultDepositLayout'");
    view = finder.findRequiredView(source, R.id.id_default_cold_layout, "field 'mDefaultColdLayout'");
    target.mDefaultColdLayout = finder.castView(view, R.id.id_default_cold_layout, "field 'mDefaultColdLayout'");
    // The description names both the field and the handler, because this view is stored and also
    // wired to onPayItemChangedTask.
    view = finder.findRequiredView(source, R.id.id_order_alipay_button, "field 'mOrderAlipayButton' and method 'onPayItemChangedTask'");
    target.mOrderAlipayButton = finder.castView(view, R.id.id_order_alipay_button, "field 'mOrderAlipayButton'");
    // Uses the debouncing listener, which drops a second click that arrives before the main thread
    // runs its next posted task. A fast double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayItemChangedTask(p0);
      }
    });
    // Shares onPayItemChangedTask with the alipay button, and the activity tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.id_order_wechat_button, "field 'mOrderWechatButton' and method 'onPayItemChangedTask'");
    target.mOrderWechatButton = finder.castView(view, R.id.id_order_wechat_button, "field 'mOrderWechatButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayItemChangedTask(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    target.mTotalFeeTextView = finder.castView(view, R.id.id_total_fee_textView, "field 'mTotalFeeTextView'");
    // The submit button goes to the general onClick, which starts order submission for this id.
    view = finder.findRequiredView(source, R.id.id_sumbit_button, "field 'idSumbitButton' and method 'onClick'");
    target.idSumbitButton = finder.castView(view, R.id.id_sumbit_button, "field 'idSumbitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain containers from here down are stored only so the activity can fill them or show
    // and hide them. None of them gets a listener.
    view = finder.findRequiredView(source, R.id.id_bottom_item_view, "field 'idBottomItemView'");
    target.idBottomItemView = finder.castView(view, R.id.id_bottom_item_view, "field 'idBottomItemView'");
    view = finder.findRequiredView(source, R.id.id_room_view, "field 'mRoomView'");
    target.mRoomView = finder.castView(view, R.id.id_room_view, "field 'mRoomView'");
    view = finder.findRequiredView(source, R.id.id_room_layout, "field 'mRoomLayout'");
    target.mRoomLayout = finder.castView(view, R.id.id_room_layout, "field 'mRoomLayout'");
    view = finder.findRequiredView(source, R.id.id_cold_fee_view, "field 'mColdFeeView'");
    target.mColdFeeView = finder.castView(view, R.id.id_cold_fee_view, "field 'mColdFeeView'");
    view = finder.findRequiredView(source, R.id.id_cold_fee_layout, "field 'mColdFeeLayout'");
    target.mColdFeeLayout = finder.castView(view, R.id.id_cold_fee_layout, "field 'mColdFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_hot_fee_view, "field 'mHotFeeView'");
    target.mHotFeeView = finder.castView(view, R.id.id_hot_fee_view, "field 'mHotFeeView'");
    view = finder.findRequiredView(source, R.id.id_hot_fee_layout, "field 'mHotFeeLayout'");
    target.mHotFeeLayout = finder.castView(view, R.id.id_hot_fee_layout, "field 'mHotFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_electric_fee_view, "field 'mElectricFeeView'");
    target.mElectricFeeView = finder.castView(view, R.id.id_electric_fee_view, "field 'mElectricFeeView'");
    view = finder.findRequiredView(source, R.id.id_electric_fee_layout, "field 'mElectricFeeLayout'");
    target.mElectricFeeLayout = finder.castView(view, R.id.id_electric_fee_layout, "field 'mElectricFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_network_fee_view, "field 'mNetworkFeeView'");
    target.mNetworkFeeView = finder.castView(view, R.id.id_network_fee_view, "field 'mNetworkFeeView'");
    view = finder.findRequiredView(source, R.id.id_network_fee_layout, "field 'mNetworkFeeLayout'");
    target.mNetworkFeeLayout = finder.castView(view, R.id.id_network_fee_layout, "field 'mNetworkFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_air_fee_view, "field 'mAirFeeView'");
    target.mAirFeeView = finder.castView(view, R.id.id_air_fee_view, "field 'mAirFeeView'");
    view = finder.findRequiredView(source, R.id.id_air_fee_layout, "field 'mAirFeeLayout'");
    target.mAirFeeLayout = finder.castView(view, R.id.id_air_fee_layout, "field 'mAirFeeLayout'");
    view = finder.findRequiredView(source, R.id.id_heating_fee_view, "field 'mHeatingFeeView'");
    target.mHeatingFeeView = finder.castView(view, R.id.id_heating_fee_view, "field 'mHeatingFeeView'");
    view = finder.findRequiredView(source, R.id.id_heating_fee_layout, "field 'mHeatingFeeLayout'");
    target.mHeatingFeeLayout = finder.castView(view, R.id.id_heating_fee_layout, "field 'mHeatingFeeLayout'");
    // The add-type and delete views are looked up only to attach listeners and are never stored,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.id_add_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each delete view forwards to the same onClick, which picks the fee to clear from the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.id_hot_delete_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_network_delete_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_electric_delete_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_air_delete_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_heating_delete_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind stored, so the activity stops referencing its views.
   * Listeners already set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mCheckFeeTextView = null;
    target.mColdWaterFeeTextView = null;
    target.mRoomFeeTextView = null;
    target.mDefaultRoomLayout = null;
    target.mDefaultDepositLayout = null;
    target.mDefaultColdLayout = null;
    target.mOrderAlipayButton = null;
    target.mOrderWechatButton = null;
    target.mTotalFeeTextView = null;
    target.idSumbitButton = null;
    target.idBottomItemView = null;
    target.mRoomView = null;
    target.mRoomLayout = null;
    target.mColdFeeView = null;
    target.mColdFeeLayout = null;
    target.mHotFeeView = null;
    target.mHotFeeLayout = null;
    target.mElectricFeeView = null;
    target.mElectricFeeLayout = null;
    target.mNetworkFeeView = null;
    target.mNetworkFeeLayout = null;
    target.mAirFeeView = null;
    target.mAirFeeLayout = null;
    target.mHeatingFeeView = null;
    target.mHeatingFeeLayout = null;
  }
}
