/*
 * ButterKnife binder that stores the required id_imageView view in the splash activity's
 * mSplashImageView field and sets that field back to null on unbind.
 */
package com.briviza.mobile.anxin.activity;

import android.view.View;

import com.synolio.anxin.R;

public class SplashActivity$$ViewBinder<T extends com.briviza.mobile.anxin.activity.SplashActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_imageView, "field 'mSplashImageView'");
    target.mSplashImageView = finder.castView(view, R.id.id_imageView, "field 'mSplashImageView'");
  }

  @Override public void unbind(T target) {
    target.mSplashImageView = null;
  }
}
