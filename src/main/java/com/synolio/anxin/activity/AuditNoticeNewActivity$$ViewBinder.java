/*
 * Binds five views of an AuditNoticeNewActivity by ID into its fields and sends clicks on the
 * refuse and confirm buttons to the activity's onClick. unbind nulls every field.
 */
package com.synolio.anxin.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class AuditNoticeNewActivity$$ViewBinder<T extends com.synolio.anxin.activity.AuditNoticeNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_item_view, "field 'mItemView'");
    target.mItemView = finder.castView(view, R.id.id_item_view, "field 'mItemView'");
    // The same found view gets both the field and the click listener, so the label names both in
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.id_refuse_button, "field 'mRefuseButton' and method 'onClick'");
    target.mRefuseButton = finder.castView(view, R.id.id_refuse_button, "field 'mRefuseButton'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled and
    // re-enabled on the next main-thread pass. The flag is shared across all such listeners, which
    // blocks a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = finder.castView(view, R.id.id_confirm_button, "field 'mConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the activity is torn down.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mItemView = null;
    target.mRefuseButton = null;
    target.mConfirmButton = null;
  }
}
