/*
 * Connects a QuanPraiseAdapter.ViewHolder to its row views. bind looks up the avatar, nickname and
 * address views by id, casts each one and stores it in the holder's matching field. unbind sets
 * those three fields back to null, so the holder no longer refers to the row's views.
 */
package com.synolio.anxin.adapter.quan;

import android.view.View;

import butterknife.ButterKnife;

import com.synolio.anxin.R;

public class QuanPraiseAdapter$ViewHolder$$ViewBinder<T extends QuanPraiseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: if the row layout lacks the id, bind fails and the error names
        // the field in the given description.
        target.mFaceImgImageView = finder.castView((View)finder.findRequiredView(source, R.id.id_face_img_imageView, "field 'mFaceImgImageView'"), R.id.id_face_img_imageView, "field 'mFaceImgImageView'");
        target.mNickenameTextView = finder.castView((View)finder.findRequiredView(source, R.id.id_nickename_textView, "field 'mNickenameTextView'"), R.id.id_nickename_textView, "field 'mNickenameTextView'");
        target.mAddressTextView = finder.castView((View)finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'"), R.id.id_address_textView, "field 'mAddressTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mFaceImgImageView = null;
        target.mNickenameTextView = null;
        target.mAddressTextView = null;
    }
}
