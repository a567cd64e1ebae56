/*
 * Fills RepairTypeAdapter.ViewHolder's title TextView and RepairTypeView from one item view when
 * ButterKnife.bind runs, and nulls both fields in unbind. A missing id or a mismatched view type
 * makes bind fail with an error naming the field.
 */
package com.synolio.anxin.adapter.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.RepairTypeView;

public class RepairTypeAdapter$ViewHolder$$ViewBinder<T extends RepairTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.id_label_view, "field 'mLabelView'");
    target.mLabelView = finder.castView(view, R.id.id_label_view, "field 'mLabelView'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mLabelView = null;
  }
}
