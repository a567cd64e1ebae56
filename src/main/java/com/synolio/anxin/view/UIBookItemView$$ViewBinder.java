/*
 * ButterKnife binder for UIBookItemView. bind looks up each required view in source by id, casts
 * it and assigns it to the target's package-visible fields. It also attaches debouncing click
 * listeners that forward to the target's handler methods. unbind sets the seven TextView fields
 * back to null, so bind must run before those fields are read.
 */
package com.synolio.anxin.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * The type parameter lets the same binder serve UIBookItemView and any subclass.
 */
public class UIBookItemView$$ViewBinder<T extends UIBookItemView> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source){
        // findRequiredView fails when the id is missing from source, and the quoted field or
        // method name goes into that error message. The cast then checks the view against the
        // field's type.
        target.mStoreNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_store_name_textView, "field 'mStoreNameTextView'"), R.id.id_store_name_textView, "field 'mStoreNameTextView'");
        target.mCheckinDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'"), R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
        target.mCheckoutDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'"), R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'");
        target.mCheckinDaysTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'"), R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
        target.mRoomTypeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_room_type_textView, "field 'mRoomTypeTextView'"), R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
        target.mRoomPriceTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'"), R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
        target.mTotalPriceTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'"), R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
        ((View) finder.findRequiredView(source, R.id.id_nowbook_button, "method 'startNowBookTask'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops repeated clicks that come too close together, so a
            // double tap starts the booking task only once.
            @Override
            public void doClick(View view) {
                target.startNowBookTask();
            }
        });
        ((View) finder.findRequiredView(source, R.id.id_store_item_view, "method 'startPickStoreTask'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickStoreTask(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.id_checkin_itemView, "method 'startPickCheckDateTask'")).setOnClickListener(new DebouncingOnClickListener() {
            // The check-in and check-out rows both forward to startPickCheckDateTask with the
            // clicked view, so the handler can tell the two rows apart by that view.
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.id_checkout_itemView, "method 'startPickCheckDateTask'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mStoreNameTextView = null;
        target.mCheckinDateTextView = null;
        target.mCheckoutDateTextView = null;
        target.mCheckinDaysTextView = null;
        target.mRoomTypeTextView = null;
        target.mRoomPriceTextView = null;
        target.mTotalPriceTextView = null;
    }

}
