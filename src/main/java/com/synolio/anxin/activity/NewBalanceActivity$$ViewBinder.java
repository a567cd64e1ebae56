/*
 * Connects NewBalanceActivity's view fields and click handlers to the inflated layout through
 * ButterKnife. bind looks up each id in source, casts the view to the field's declared type and
 * stores it on the target. For clickable ids it then attaches a DebouncingOnClickListener that
 * forwards the click to one of four target methods: seven top-up views go to onTopUpFeeClickEvent,
 * seven grid views to onBalanceItemEventTask, three navigation views to onItemClickEvent and the
 * reset view to resetNetworkPasswordTask. bind must run after the layout is set, because every
 * lookup is required, and unbind clears only the stored field references.
 */
package com.synolio.anxin.activity;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.CenterTextView;

/**
 * T is bounded by NewBalanceActivity, so the same binder serves subclasses, and each castView call
 * takes its return type from the field it is assigned to on T.
 */
public class NewBalanceActivity$$ViewBinder<T extends NewBalanceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides where the ids are searched for in source, such as an activity's content or a
     * view tree. target is final because the anonymous listeners below capture it. A missing id
     * makes findRequiredView throw, and a view of the wrong class makes castView throw, each with
     * the quoted description naming the field or method. One layout mismatch therefore stops the
     * whole bind and leaves every later field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each listener below reads the tapped view from its p0
        // argument rather than from this variable, so reassigning it after a listener is attached
        // does not change what that listener sees.
        View view;
        // Label, balance and remark views for each fee are only stored, for bindRoomFee to fill;
        // none of them gets a listener.
        view = finder.findRequiredView(source, R.id.id_room_fee_label_textView, "field 'mRoomFeeLabelTextView'");
        // The id and description are passed again so that a failed cast reports the same field as
        // a failed lookup would.
        target.mRoomFeeLabelTextView = finder.castView(view, R.id.id_room_fee_label_textView, "field 'mRoomFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_room_fee_balance_textView, "field 'mRoomFeeBalanceTextView'");
        target.mRoomFeeBalanceTextView = finder.castView(view, R.id.id_room_fee_balance_textView, "field 'mRoomFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_room_fee_remark_textView, "field 'mRoomFeeRemarkTextView'");
        target.mRoomFeeRemarkTextView = finder.castView(view, R.id.id_room_fee_remark_textView, "field 'mRoomFeeRemarkTextView'");
        // The description names both the field and the handler because this one lookup serves
        // both. The cast result goes to the field, while the listener is set on the same view
        // object through the uncast reference.
        view = finder.findRequiredView(source, R.id.id_topup_room_fee_textView, "field 'mTopUpRoomFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopUpRoomFeeTextView = finder.castView(view, R.id.id_topup_room_fee_textView, "field 'mTopUpRoomFeeTextView'");
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run, so a quick double tap reaches onTopUpFeeClickEvent once. That method tells the
        // seven top-up views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        // Cold water repeats the room fee pattern: three display views stored, then a top-up view
        // that is both stored and wired.
        view = finder.findRequiredView(source, R.id.id_cold_water_fee_label_textView, "field 'mColdWaterFeeLabelTextView'");
        target.mColdWaterFeeLabelTextView = finder.castView(view, R.id.id_cold_water_fee_label_textView, "field 'mColdWaterFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_cold_water_fee_balance_textView, "field 'mColdWaterFeeBalanceTextView'");
        target.mColdWaterFeeBalanceTextView = finder.castView(view, R.id.id_cold_water_fee_balance_textView, "field 'mColdWaterFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_cold_water_fee_remark_textView, "field 'mColdWaterFeeRemarkTextView'");
        target.mColdWaterFeeRemarkTextView = finder.castView(view, R.id.id_cold_water_fee_remark_textView, "field 'mColdWaterFeeRemarkTextView'");
        // Stored and routed to the same onTopUpFeeClickEvent as the room fee top-up; the handler
        // picks a different payment type from this view's id.
        view = finder.findRequiredView(source, R.id.id_topup_cold_water_fee_textView, "field 'mTopUpColdWaterFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopUpColdWaterFeeTextView = finder.castView(view, R.id.id_topup_cold_water_fee_textView, "field 'mTopUpColdWaterFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        // Hot water follows the same label, balance, remark, top-up order.
        view = finder.findRequiredView(source, R.id.id_hot_water_fee_label_textView, "field 'mHotWaterFeeLabelTextView'");
        target.mHotWaterFeeLabelTextView = finder.castView(view, R.id.id_hot_water_fee_label_textView, "field 'mHotWaterFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_hot_water_fee_balance_textView, "field 'mHotWaterFeeBalanceTextView'");
        target.mHotWaterFeeBalanceTextView = finder.castView(view, R.id.id_hot_water_fee_balance_textView, "field 'mHotWaterFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_hot_water_fee_remark_textView, "field 'mHotWaterFeeRemarkTextView'");
        target.mHotWaterFeeRemarkTextView = finder.castView(view, R.id.id_hot_water_fee_remark_textView, "field 'mHotWaterFeeRemarkTextView'");
        view = finder.findRequiredView(source, R.id.id_topup_hot_water_fee_textView, "field 'mTopUpHotWaterFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopUpHotWaterFeeTextView = finder.castView(view, R.id.id_topup_hot_water_fee_textView, "field 'mTopUpHotWaterFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        // The network fee section adds a reset view between the remark and top-up views.
        view = finder.findRequiredView(source, R.id.id_network_fee_label_textView, "field 'mNetworkFeeLabelTextView'");
        target.mNetworkFeeLabelTextView = finder.castView(view, R.id.id_network_fee_label_textView, "field 'mNetworkFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_network_fee_balance_textView, "field 'mNetworkFeeBalanceTextView'");
        target.mNetworkFeeBalanceTextView = finder.castView(view, R.id.id_network_fee_balance_textView, "field 'mNetworkFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_network_fee_remark_textView, "field 'mNetworkFeeRemarkTextView'");
        target.mNetworkFeeRemarkTextView = finder.castView(view, R.id.id_network_fee_remark_textView, "field 'mNetworkFeeRemarkTextView'");
        // resetNetworkPasswordTask takes no argument, so this listener discards p0 and calls it
        // directly.
        view = finder.findRequiredView(source, R.id.id_network_reset_textView, "field 'mNetworkResetTextView' and method 'resetNetworkPasswordTask'");
        target.mNetworkResetTextView = finder.castView(view, R.id.id_network_reset_textView, "field 'mNetworkResetTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.resetNetworkPasswordTask();
            }
        });
        // The network top-up is wired after the reset view; each view's lookup and listener are
        // independent of the other's, so the order between them only affects which error surfaces
        // first.
        view = finder.findRequiredView(source, R.id.id_topup_network_fee_textView, "field 'mTopUpNetworkFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopUpNetworkFeeTextView = finder.castView(view, R.id.id_topup_network_fee_textView, "field 'mTopUpNetworkFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        // Electric fee views are stored here and later rewritten by bindRoomFee, which swaps the
        // label text when the meter branch applies.
        view = finder.findRequiredView(source, R.id.id_electric_fee_label_textView, "field 'mElectricFeeLabelTextView'");
        target.mElectricFeeLabelTextView = finder.castView(view, R.id.id_electric_fee_label_textView, "field 'mElectricFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_electric_fee_balance_textView, "field 'mElectricFeeBalanceTextView'");
        target.mElectricFeeBalanceTextView = finder.castView(view, R.id.id_electric_fee_balance_textView, "field 'mElectricFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_electric_fee_remark_textView, "field 'mElectricFeeRemarkTextView'");
        target.mElectricFeeRemarkTextView = finder.castView(view, R.id.id_electric_fee_remark_textView, "field 'mElectricFeeRemarkTextView'");
        view = finder.findRequiredView(source, R.id.id_topup_electric_fee_textView, "field 'mTopUpElectricFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopUpElectricFeeTextView = finder.castView(view, R.id.id_topup_electric_fee_textView, "field 'mTopUpElectricFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        // The title, room and check-in period views are stored without listeners.
        view = finder.findRequiredView(source, R.id.id_toolbar_text, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.id_toolbar_text, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.id_checkin_room_textView, "field 'mCheckinRoomTextView'");
        target.mCheckinRoomTextView = finder.castView(view, R.id.id_checkin_room_textView, "field 'mCheckinRoomTextView'");
        view = finder.findRequiredView(source, R.id.id_checkin_room_time_textView, "field 'mCheckinRoomTimeTextView'");
        target.mCheckinRoomTimeTextView = finder.castView(view, R.id.id_checkin_room_time_textView, "field 'mCheckinRoomTimeTextView'");
        view = finder.findRequiredView(source, R.id.id_air_conditioner_fee_label_textView, "field 'mAirConditionerFeeLabelTextView'");
        target.mAirConditionerFeeLabelTextView = finder.castView(view, R.id.id_air_conditioner_fee_label_textView, "field 'mAirConditionerFeeLabelTextView'");
        // The field here is declared as CenterTextView, so castView checks the found view against
        // that subclass. A plain TextView at this id in the layout would make bind throw here.
        view = finder.findRequiredView(source, R.id.id_topup_air_conditioner_fee_textView, "field 'mTopupAirConditionerFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopupAirConditionerFeeTextView = finder.castView(view, R.id.id_topup_air_conditioner_fee_textView, "field 'mTopupAirConditionerFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_air_conditioner_fee_balance_textView, "field 'mAirConditionerFeeBalanceTextView'");
        target.mAirConditionerFeeBalanceTextView = finder.castView(view, R.id.id_air_conditioner_fee_balance_textView, "field 'mAirConditionerFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_air_conditioner_fee_remark_textView, "field 'mAirConditionerFeeRemarkTextView'");
        target.mAirConditionerFeeRemarkTextView = finder.castView(view, R.id.id_air_conditioner_fee_remark_textView, "field 'mAirConditionerFeeRemarkTextView'");
        // Of the seven grid views, only the air-conditioner and heating ones are also stored as
        // fields, since bindRoomFee sets their visibility. The other five are looked up only to
        // attach a listener.
        view = finder.findRequiredView(source, R.id.id_air_conditioner_fee_grid_view, "field 'mAirConditionerFeeGridView' and method 'onBalanceItemEventTask'");
        target.mAirConditionerFeeGridView = finder.castView(view, R.id.id_air_conditioner_fee_grid_view, "field 'mAirConditionerFeeGridView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        // The heating section mirrors air conditioning: its top-up field is a CenterTextView and
        // its grid view is both stored and wired.
        view = finder.findRequiredView(source, R.id.id_heating_fee_label_textView, "field 'mHeatingFeeLabelTextView'");
        target.mHeatingFeeLabelTextView = finder.castView(view, R.id.id_heating_fee_label_textView, "field 'mHeatingFeeLabelTextView'");
        view = finder.findRequiredView(source, R.id.id_topup_heating_fee_textView, "field 'mTopupHeatingFeeTextView' and method 'onTopUpFeeClickEvent'");
        target.mTopupHeatingFeeTextView = finder.castView(view, R.id.id_topup_heating_fee_textView, "field 'mTopupHeatingFeeTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTopUpFeeClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_heating_fee_balance_textView, "field 'mHeatingFeeBalanceTextView'");
        target.mHeatingFeeBalanceTextView = finder.castView(view, R.id.id_heating_fee_balance_textView, "field 'mHeatingFeeBalanceTextView'");
        view = finder.findRequiredView(source, R.id.id_heating_fee_remark_textView, "field 'mHeatingFeeRemarkTextView'");
        target.mHeatingFeeRemarkTextView = finder.castView(view, R.id.id_heating_fee_remark_textView, "field 'mHeatingFeeRemarkTextView'");
        // Heating grid clicks go to onBalanceItemEventTask, which maps this id to its own list
        // code.
        view = finder.findRequiredView(source, R.id.id_heating_fee_grid_view, "field 'mHeatingFeeGridView' and method 'onBalanceItemEventTask'");
        target.mHeatingFeeGridView = finder.castView(view, R.id.id_heating_fee_grid_view, "field 'mHeatingFeeGridView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        // From here on the views have a handler but no field: each description names only a
        // method, and no cast or assignment follows.
        view = finder.findRequiredView(source, R.id.id_backPress_imageView, "method 'onItemClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onItemClickEvent(p0);
            }
        });
        // The payment and charge record views share onItemClickEvent with the back button; the
        // handler tells the three apart by id.
        view = finder.findRequiredView(source, R.id.id_payment_record_textView, "method 'onItemClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onItemClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_charge_record_textView, "method 'onItemClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onItemClickEvent(p0);
            }
        });
        // The remaining five grid views go to onBalanceItemEventTask, which turns each id into the
        // numeric code used to open that fee's list.
        view = finder.findRequiredView(source, R.id.id_room_fee_grid_view, "method 'onBalanceItemEventTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_cold_water_fee_grid_view, "method 'onBalanceItemEventTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_hot_water_fee_grid_view, "method 'onBalanceItemEventTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_network_fee_grid_view, "method 'onBalanceItemEventTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
        // This is the last lookup. If any earlier required lookup threw, this listener is never
        // attached.
        view = finder.findRequiredView(source, R.id.id_electric_fee_grid_view, "method 'onBalanceItemEventTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBalanceItemEventTask(p0);
            }
        });
    }

    /**
     * Sets the 34 fields assigned in bind back to null, in the same order. Views that only
     * received a listener have no field to clear, and the listeners attached in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        // After this runs, any read of these fields in the activity sees null until bind runs
        // again.
        target.mRoomFeeLabelTextView = null;
        target.mRoomFeeBalanceTextView = null;
        target.mRoomFeeRemarkTextView = null;
        target.mTopUpRoomFeeTextView = null;
        target.mColdWaterFeeLabelTextView = null;
        target.mColdWaterFeeBalanceTextView = null;
        target.mColdWaterFeeRemarkTextView = null;
        target.mTopUpColdWaterFeeTextView = null;
        target.mHotWaterFeeLabelTextView = null;
        target.mHotWaterFeeBalanceTextView = null;
        target.mHotWaterFeeRemarkTextView = null;
        target.mTopUpHotWaterFeeTextView = null;
        target.mNetworkFeeLabelTextView = null;
        target.mNetworkFeeBalanceTextView = null;
        target.mNetworkFeeRemarkTextView = null;
        target.mNetworkResetTextView = null;
        target.mTopUpNetworkFeeTextView = null;
        target.mElectricFeeLabelTextView = null;
        target.mElectricFeeBalanceTextView = null;
        target.mElectricFeeRemarkTextView = null;
        target.mTopUpElectricFeeTextView = null;
        target.mTitleTextView = null;
        target.mCheckinRoomTextView = null;
        target.mCheckinRoomTimeTextView = null;
        target.mAirConditionerFeeLabelTextView = null;
        target.mTopupAirConditionerFeeTextView = null;
        target.mAirConditionerFeeBalanceTextView = null;
        target.mAirConditionerFeeRemarkTextView = null;
        target.mAirConditionerFeeGridView = null;
        target.mHeatingFeeLabelTextView = null;
        target.mTopupHeatingFeeTextView = null;
        target.mHeatingFeeBalanceTextView = null;
        target.mHeatingFeeRemarkTextView = null;
        target.mHeatingFeeGridView = null;
    }
}
