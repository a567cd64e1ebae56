/*
 * Binds the list, fee, type and two water-type views of a UIPayWaterView to its fields and routes
 * taps on the hot and cold views to onClickEvent. Both checked views share that one handler, which
 * tells them apart by identity; unbind clears all five fields.
 */
package com.synolio.anxin.widget;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIPayWaterView$$ViewBinder<T extends UIPayWaterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_water_fee_textView, "field 'mWaterFeeTextView'");
        target.mWaterFeeTextView = finder.castView(view, R.id.id_water_fee_textView, "field 'mWaterFeeTextView'");
        view = finder.findRequiredView(source, R.id.id_water_type_textView, "field 'mWaterTypeTextView'");
        target.mWaterTypeTextView = finder.castView(view, R.id.id_water_type_textView, "field 'mWaterTypeTextView'");
        view = finder.findRequiredView(source, R.id.id_water_hot_type_textView, "field 'mWaterHotTextView' and method 'onClickEvent'");
        target.mWaterHotTextView = finder.castView(view, R.id.id_water_hot_type_textView, "field 'mWaterHotTextView'");
        // The debounced listener ignores a repeat tap that arrives too soon after a handled one,
        // so a quick double tap reloads the amounts only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the tapped View into onClickEvent's CheckedTextView
                // parameter, failing with the quoted method and parameter names if the view has
                // another type.
                target.onClickEvent(finder.<CheckedTextView>castParam(v, "doClick", 0, "onClickEvent", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.id_water_cold_type_textView, "field 'mWaterColdTextView' and method 'onClickEvent'");
        target.mWaterColdTextView = finder.castView(view, R.id.id_water_cold_type_textView, "field 'mWaterColdTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(finder.<CheckedTextView>castParam(v, "doClick", 0, "onClickEvent", 0));
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mWaterFeeTextView = null;
        target.mWaterTypeTextView = null;
        target.mWaterHotTextView = null;
        target.mWaterColdTextView = null;
    }
}
