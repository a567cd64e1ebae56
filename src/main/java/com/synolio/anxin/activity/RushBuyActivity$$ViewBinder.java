/*
 * Wires RushBuyActivity's share button. bind looks up the required view and stores it in
 * ShareButton. Its clicks go through a debouncing listener to the activity's onClick. unbind
 * clears the field so the activity no longer holds the view.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class RushBuyActivity$$ViewBinder<T extends RushBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_share_button, "field 'ShareButton' and method 'onClick'");
    target.ShareButton = finder.castView(view, R.id.id_share_button, "field 'ShareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ShareButton = null;
  }
}
