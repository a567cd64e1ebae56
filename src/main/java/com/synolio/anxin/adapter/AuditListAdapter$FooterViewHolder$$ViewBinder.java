/*
 * Binds an AuditListAdapter.FooterViewHolder. bind looks up the required confirm and refuse
 * buttons by id and casts them into mConfirmButton and mRefuseButton; unbind nulls both. No click
 * handling is set here; the adapter attaches its own listener to both buttons each time the footer
 * is bound.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class AuditListAdapter$FooterViewHolder$$ViewBinder<T extends AuditListAdapter.FooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_confirm_button, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.id_confirm_button, "field 'mConfirmButton'");
    view = finder.findRequiredView(source, R.id.id_refuse_button, "field 'mRefuseButton'");
    target.mRefuseButton = finder.castView(view, R.id.id_refuse_button, "field 'mRefuseButton'");
  }

  @Override
  public void unbind(T target) {
    target.mConfirmButton = null;
    target.mRefuseButton = null;
  }
}
