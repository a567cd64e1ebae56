/*
 * Shows bookings in two tabs, person and team. Each tab is a BookItemFragment told its kind
 * through a "type" argument. The tab layout is tied to the pager so tabs and pages stay in step.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.BookItemFragment;

import me.pelsatix.android.adapter.FragmentTabAdapter;

public class BookListActivity extends BaseToolBarActivity {

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private FragmentTabAdapter pagerAdapter;

    /**
     * Each call builds a fresh Bundle, so the two tabs never share arguments.
     */
    private Bundle createArguments(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        return arguments;
    }

    private void initViewPager() {
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        pagerAdapter.addTab(getString(R.string.string_book_list_tab_person_text), BookItemFragment.class, createArguments("person"));
        pagerAdapter.addTab(getString(R.string.string_book_list_tab_team_text), BookItemFragment.class, createArguments("team"));
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since setupWithViewPager builds its tabs from the pager's
        // current adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initViewPager();
    }
}
