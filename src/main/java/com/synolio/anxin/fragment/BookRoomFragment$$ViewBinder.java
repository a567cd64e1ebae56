/*
 * Connects the booking screen's layout to BookRoomFragment. bind finds each required view in
 * source by id, casts it and stores it in the matching field of target. It then gives five
 * tappable views debounced click listeners, and every one of them calls
 * target.startPickCheckDateTask, which tells them apart by view id. unbind clears the ten view
 * fields so the fragment stops holding the views, but the click listeners set in bind stay on the
 * views.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * T may be BookRoomFragment or a subclass, so one binder serves both. The fields it writes are
 * package-private, which is why this class sits in the same package as the fragment.
 */
public class BookRoomFragment$$ViewBinder<T extends BookRoomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // missing from source, and castView does the same when the view is not a TextView. A
        // layout change therefore shows up at bind time rather than as a null field later.
        view = (View) finder.findRequiredView(source, R.id.id_store_name_textView, "field 'mStoreNameTextView'");
        target.mStoreNameTextView = (TextView) finder.castView(view, R.id.id_store_name_textView, "field 'mStoreNameTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
        target.mCheckinDateTextView = (TextView) finder.castView(view, R.id.id_checkin_date_textView, "field 'mCheckinDateTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'");
        target.mCheckoutDateTextView = (TextView) finder.castView(view, R.id.id_checkout_date_textView, "field 'mCheckoutDateTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
        target.mCheckinDaysTextView = (TextView) finder.castView(view, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
        target.mRoomTypeTextView = (TextView) finder.castView(view, R.id.id_room_type_textView, "field 'mRoomTypeTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
        target.mRoomPriceTextView = (TextView) finder.castView(view, R.id.id_room_price_textView, "field 'mRoomPriceTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
        target.mTotalPriceTextView = (TextView) finder.castView(view, R.id.id_total_price_textView, "field 'mTotalPriceTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_checkin_30_textView, "field 'mCheckin30TextView'");
        target.mCheckin30TextView = (TextView) finder.castView(view, R.id.id_checkin_30_textView, "field 'mCheckin30TextView'");
        view = (View) finder.findRequiredView(source, R.id.id_chapter_price_textView, "field 'mChapterPriceTextView'");
        target.mChapterPriceTextView = (TextView) finder.castView(view, R.id.id_chapter_price_textView, "field 'mChapterPriceTextView'");
        // The chapter price row is stored as a plain View with no cast, since the fragment only
        // toggles its visibility.
        view = (View) finder.findRequiredView(source, R.id.id_chapter_item_view, "field 'mChapterPriceView'");
        target.mChapterPriceView = view;
        // Each click target gets its own DebouncingOnClickListener, which drops a repeat click
        // that arrives right after another, so a double tap does not run the handler twice.
        view = (View) finder.findRequiredView(source, R.id.id_checkin_itemView, "method 'startPickCheckDateTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_checkout_itemView, "method 'startPickCheckDateTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_store_item_view, "method 'startPickCheckDateTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_nowbook_button, "method 'startPickCheckDateTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_room_type_itemView, "method 'startPickCheckDateTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startPickCheckDateTask(view);
            }
        });
    }

    /**
     * Only the fields are cleared here. The listeners capture target, so the views keep a
     * reference to the fragment until the views themselves are discarded.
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
        target.mCheckin30TextView = null;
        target.mChapterPriceTextView = null;
        target.mChapterPriceView = null;
    }
}
