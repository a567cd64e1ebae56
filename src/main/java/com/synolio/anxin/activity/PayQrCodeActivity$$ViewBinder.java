/*
 * Wires the pay QR screen's views into its activity. bind looks up four required views in the
 * source by resource id, casts each to its field's type and stores it on the target. unbind clears
 * those same four fields so the activity stops holding the views.
 */
package com.synolio.anxin.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class PayQrCodeActivity$$ViewBinder<T extends com.synolio.anxin.activity.PayQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field name only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.id_address_itemView, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, R.id.id_address_itemView, "field 'mAddressView'");
    view = finder.findRequiredView(source, R.id.id_qr_imageView, "field 'mQrCodeImageView'");
    target.mQrCodeImageView = finder.castView(view, R.id.id_qr_imageView, "field 'mQrCodeImageView'");
    view = finder.findRequiredView(source, R.id.id_service_pwd_textView, "field 'mServicePwdTextView'");
    target.mServicePwdTextView = finder.castView(view, R.id.id_service_pwd_textView, "field 'mServicePwdTextView'");
    view = finder.findRequiredView(source, R.id.id_provide_name_textView, "field 'mProvideNameTextView'");
    target.mProvideNameTextView = finder.castView(view, R.id.id_provide_name_textView, "field 'mProvideNameTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so bind can run again later.
    target.mAddressView = null;
    target.mQrCodeImageView = null;
    target.mServicePwdTextView = null;
    target.mProvideNameTextView = null;
  }
}
