/*
 * Shows orders across five tabs, each hosting an OrderFragment that receives a "data" argument
 * naming the status to list: all, confirmed, payed, finished or refunding. The activity's own
 * "data" extra picks the tab that opens first. Tabs are added to a FragmentTabAdapter in a fixed
 * order, and the pager is linked to the TabLayout before the initial page is set.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.OrderFragment;

import me.pelsatix.android.adapter.FragmentTabAdapter;

/**
 * 订单列表页--activity
 */
public class OrderListActivity extends BaseToolBarActivity {
    private FragmentTabAdapter pagerAdapter;

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;

    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private String orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // May be null when the extra is absent; the switch below then shows the first tab.
        orderStatus = intent.getStringExtra("data");

        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        // The order of the tabs sets the page indexes used in the switch below: all 0, confirmed
        // 1, payed 2, finished 3, refunding 4.
        Bundle allBundle = createArguments("all");// 全部
        pagerAdapter.addTab(getString(R.string.string_order_tab_item_all_text), OrderFragment.class, allBundle);
        Bundle confirmBundle = createArguments("confirmed");// 待付款
        pagerAdapter.addTab(getString(R.string.string_order_tab_item_waitPay_text), OrderFragment.class, confirmBundle);
        Bundle payBundle = createArguments("payed");// 待发货
        pagerAdapter.addTab(getString(R.string.string_order_tab_item_waitSend_text), OrderFragment.class, payBundle);
        Bundle finishBundle = createArguments("finished");// 待收货
        pagerAdapter.addTab(getString(R.string.string_order_tab_item_waitReceived_text), OrderFragment.class, finishBundle);
        Bundle refundBundle = createArguments("refunding");// 待退款
        pagerAdapter.addTab(getString(R.string.string_order_tab_item_waitRefund_text), OrderFragment.class, refundBundle);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so it must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);       // ViewPager和TabLayout关联在一起

        // 默认显示数据的界面
        switch (orderStatus == null ? "all" : orderStatus) {
            case "all":
                mViewPager.setCurrentItem(0, false);
                break;
            case "confirmed":
                mViewPager.setCurrentItem(1, false);
                break;
            case "payed":
                mViewPager.setCurrentItem(2, false);
                break;
            case "finished":
                mViewPager.setCurrentItem(3, false);
                break;
            case "refunding":
                mViewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * Puts the status under the key "data", the same key this activity reads its own extra from.
     */
    private Bundle createArguments(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("data", name);
        return bundle;
    }
}
