/*
 * Binds the single notice view of the market notice row and clears it on unbind. The row layout
 * must contain the id or binding fails.
 */
package com.synolio.anxin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.widget.UIMarketNoticeView;

public class MaketNoticeAdapter$ViewHolder$$ViewBinder<T extends MaketNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_notice_item_view, "field 'mNoticeView'");
    target.mNoticeView = finder.castView(view, R.id.id_notice_item_view, "field 'mNoticeView'");
  }

  @Override
  public void unbind(T target) {
    target.mNoticeView = null;
  }
}
