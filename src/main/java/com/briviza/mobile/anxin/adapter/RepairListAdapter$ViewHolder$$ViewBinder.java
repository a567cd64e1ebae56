/*
 * Wires a repair list row's views to its ViewHolder: bind looks up the three text views by id,
 * casts them into the holder's fields and puts a click listener on the row container that forwards
 * to onClickEvent, while unbind clears the three fields again. findRequiredView fails with the
 * quoted field or method description when an id is absent from the inflated layout, so the ids
 * here must match the holder's annotations.
 */
package com.briviza.mobile.anxin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RepairListAdapter$ViewHolder$$ViewBinder<T extends RepairListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_repair_button_textView,
                "field 'mRepairButtonView'");
        target.mRepairButtonView = (TextView) finder.castView(view, R.id.id_repair_button_textView,
                "field 'mRepairButtonView'");
        view = (View) finder.findRequiredView(source, R.id.id_repair_title_textView,
                "field 'mRepairTitleTextView'");
        target.mRepairTitleTextView = (TextView) finder.castView(view, R.id.id_repair_title_textView,
                "field 'mRepairTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_repair_date_textView,
                "field 'mRepairDateTextView'");
        target.mRepairDateTextView = (TextView) finder.castView(view, R.id.id_repair_date_textView,
                "field 'mRepairDateTextView'");
        view = (View) finder.findRequiredView(source, R.id.id_item_view,
                "method 'onClickEvent'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on a row
        // reaches onClickEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRepairButtonView = null;
        target.mRepairTitleTextView = null;
        target.mRepairDateTextView = null;
    }
}
