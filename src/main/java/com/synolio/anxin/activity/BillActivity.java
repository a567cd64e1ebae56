/*
 * Shows two bill pages, pay-cost and payment-list, in a pager driven by a radio group. onCreate
 * binds the views and fills the adapter with the two fragment classes in order. onEventClick then
 * maps each radio button to a page index.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.PayCostFragment;
import com.synolio.anxin.fragment.PaymentListFragment;

import me.pelsatix.android.adapter.FragmentTabAdapter;
import me.pelsatix.android.view.ViewPagerFixed;

public class BillActivity extends BaseToolBarActivity {

    @Bind(R.id.id_tab_item_view)
    RadioGroup mTabItemView;
    @Bind(R.id.id_viewPager)
    ViewPagerFixed mViewPager;

    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        pagerAdapter.addTab(PayCostFragment.class, null);
        // Tab order fixes the indices used in onEventClick: PayCostFragment is page 0 and
        // PaymentListFragment is page 1.
        pagerAdapter.addTab(PaymentListFragment.class, null);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setEnabled(false);
        // RadioGroup.check only marks the first button and does not fire its click listener, which
        // is fine because the pager already starts at page 0.
        mTabItemView.check(R.id.id_stay_payment_textView);
    }

    @OnClick({R.id.id_stay_payment_textView, R.id.id_payment_list_textView})
    public void onEventClick(RadioButton view) {
        switch (view.getId()) {
            case R.id.id_stay_payment_textView:
                // Passing false jumps to the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.id_payment_list_textView:
                mViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }
}
