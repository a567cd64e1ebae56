/*
 * Shows coupons in three tabs, each a CouponItemFragment. Each fragment receives a "type" argument
 * of "wait", "used" or "expired" that selects its list. onCreate binds the views and then builds
 * the tabs, so both pager fields are set before initTabs uses them.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.CouponItemFragment;

import me.pelsatix.android.adapter.FragmentTabAdapter;

public class CouponActivity extends BaseToolBarActivity {

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);

        initTabs();
    }

    private void initTabs() {
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        // Tab order follows the addTab calls: waiting first, then used, then expired, each titled
        // from a string resource.
        pagerAdapter.addTab(getString(R.string.string_coupon_type_wait_text),
                CouponItemFragment.class, buildArgs("wait"));
        pagerAdapter.addTab(getString(R.string.string_coupon_type_used_text),
                CouponItemFragment.class, buildArgs("used"));
        pagerAdapter.addTab(getString(R.string.string_coupon_type_expired_text),
                CouponItemFragment.class, buildArgs("expired"));
        // The adapter is attached before setupWithViewPager, so the tab strip can take its three
        // titles from it.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private Bundle buildArgs(String type) {
        // Each tab gets a fresh Bundle, so no two fragments share an arguments object.
        Bundle args = new Bundle();
        args.putString("type", type);
        return args;
    }

}
