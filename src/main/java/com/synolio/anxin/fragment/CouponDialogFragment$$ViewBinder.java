/*
 * Connects a CouponDialogFragment to its inflated layout. bind looks up the list and remark views
 * by id, stores them in the fragment's fields, and wires the exit image to startExitDialogTask.
 * unbind clears the two fields so the fragment keeps no views once its view is gone.
 */
package com.synolio.anxin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class CouponDialogFragment$$ViewBinder<T extends CouponDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_remark_textView, "field 'mRemarkTextView'");
    target.mRemarkTextView = finder.castView(view, R.id.id_remark_textView, "field 'mRemarkTextView'");
    // The exit image is not stored, only given a listener. DebouncingOnClickListener wraps the
    // call so that a quick double tap triggers it only once.
    view = finder.findRequiredView(source, R.id.id_exit_imageView, "method 'startExitDialogTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExitDialogTask();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRemarkTextView = null;
  }
}
