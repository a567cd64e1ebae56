/*
 * Binds VideoFragment's pager, page indicator and set-default check box from the inflated view.
 * Each lookup uses findRequiredView, which fails with the quoted field description if the id is
 * absent, and castView then converts the view to the field's type. unbind clears all three fields
 * so the fragment holds no views after its layout is released.
 */
package com.synolio.anxin.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.synolio.anxin.R;
import me.pelsatix.android.viewpager.PageIndicator;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.id_pageIndicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.id_pageIndicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.id_setdefault_checkbox, "field 'mSetDefaultCheckBox'");
        target.mSetDefaultCheckBox = finder.castView(view, R.id.id_setdefault_checkbox, "field 'mSetDefaultCheckBox'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.mIndicator = null;
        target.mSetDefaultCheckBox = null;
    }
}
