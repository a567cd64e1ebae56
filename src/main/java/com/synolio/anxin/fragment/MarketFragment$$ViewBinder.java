/*
 * Binds the market screen's header and tabs. The title, search, cart, QR-code and popup-toggle
 * views each get a field and a click handler. The cart badge, animation icon, tab strip and pager
 * get a field only. All five handlers forward to one onClick on the fragment, which branches on
 * view id.
 */
package com.synolio.anxin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with an error naming the field and method from its
        // description string when the id is missing from the layout, so a renamed id breaks
        // binding at once.
        view = finder.findRequiredView(source, R.id.id_search_imageView, "field 'mSearchImageView' and method 'onClick'");
        target.mSearchImageView = finder.castView(view, R.id.id_search_imageView, "field 'mSearchImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_title_textView, "field 'mTitleTextView' and method 'onClick'");
        target.mTitleTextView = finder.castView(view, R.id.id_title_textView, "field 'mTitleTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The badge text view has no handler; showMessage in the fragment sets its text and
        // visibility.
        view = finder.findRequiredView(source, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
        target.mCartCountTextView = finder.castView(view, R.id.id_cart_count_textView, "field 'mCartCountTextView'");
        view = finder.findRequiredView(source, R.id.id_cart_imageView, "field 'mCartImageView' and method 'onClick'");
        target.mCartImageView = finder.castView(view, R.id.id_cart_imageView, "field 'mCartImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The animation icon is bound without a listener; the fragment hands it out through
        // getNavIcon.
        view = finder.findRequiredView(source, R.id.id_anim_imageView, "field 'mAnimationView'");
        target.mAnimationView = finder.castView(view, R.id.id_anim_imageView, "field 'mAnimationView'");
        view = finder.findRequiredView(source, R.id.id_qrcode_imageView, "field 'mQrCodeImageView' and method 'onClick'");
        target.mQrCodeImageView = finder.castView(view, R.id.id_qrcode_imageView, "field 'mQrCodeImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tab strip and the pager are only stored here; the fragment links them in
        // onViewCreated, which runs after binding.
        view = finder.findRequiredView(source, R.id.id_tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.id_tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.id_popup_imageView, "field 'mPopupImageView' and method 'onClick'");
        target.mPopupImageView = finder.castView(view, R.id.id_popup_imageView, "field 'mPopupImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * All nine fields are nulled, and the click listeners are left on the views.
     */
    @Override public void unbind(T target) {
        target.mSearchImageView = null;
        target.mTitleTextView = null;
        target.mCartCountTextView = null;
        target.mCartImageView = null;
        target.mAnimationView = null;
        target.mQrCodeImageView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mPopupImageView = null;
    }
}
