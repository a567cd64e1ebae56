/*
 * Binds the confirm button of a RefundDialogFragment's layout to its mSureButtton field and sends
 * debounced clicks on it to the fragment's no-argument onClick. unbind clears that single field.
 */
package com.synolio.anxin.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RefundDialogFragment$$ViewBinder<T extends RefundDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.id_sure_buttton, "field 'mSureButtton' and method 'onClick'");
    target.mSureButtton = finder.castView(view, R.id.id_sure_buttton, "field 'mSureButtton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSureButtton = null;
  }
}
