/*
 * Binds the preview screen's pager and page-number label into the activity's fields by id, failing
 * with the quoted description if either is missing. It nulls both fields on unbind.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_number_textView, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.id_number_textView, "field 'mNumberTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mNumberTextView = null;
  }
}
