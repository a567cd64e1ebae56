/*
 * ButterKnife binder that stores the required id_recyclerView view in the room screen's
 * mRecyclerView field and sets that field back to null on unbind.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class SwitchRoomActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.SwitchRoomActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView =
        finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
