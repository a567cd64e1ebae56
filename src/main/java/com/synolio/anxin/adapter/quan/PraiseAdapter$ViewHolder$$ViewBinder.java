/*
 * Connects the avatar view of a praise cell to PraiseAdapter.ViewHolder: bind finds it by its id
 * and casts it to CircleImageView, and unbind releases the reference again.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PraiseAdapter$ViewHolder$$ViewBinder<T extends PraiseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the lookup fails and names the field in its report, instead of leaving
    // it null.
    view = (View) finder.findRequiredView(source, R.id.id_praise_imageView, "field 'mPraiseImageView'");
    target.mPraiseImageView = (CircleImageView) finder.castView(view, R.id.id_praise_imageView, "field 'mPraiseImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mPraiseImageView = null;
  }
}
