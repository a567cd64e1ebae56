/*
 * Assigns UIPayHotWaterView's list, fee text and title fields from the source by id, failing if
 * any id is missing. unbind sets all three fields back to null.
 */
package com.synolio.anxin.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class UIPayHotWaterView$$ViewBinder<T extends UIPayHotWaterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView requires the view at id_recyclerView to be a RecyclerView or a subclass of it.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
        target.mElectricFeeTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'"), R.id.id_electric_fee_textView, "field 'mElectricFeeTextView'");
        target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'"), R.id.id_title_textView, "field 'mTitleTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mElectricFeeTextView = null;
        target.mTitleTextView = null;
    }
}
