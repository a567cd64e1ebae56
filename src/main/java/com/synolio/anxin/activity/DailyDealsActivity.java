/*
 * Builds one deals tab per category from DealsGroupPresenter. onCreate attaches a status helper
 * over the pager and connects the tab strip to a FragmentTabAdapter that starts with no tabs. It
 * then calls loadDealsGroup, and a click on the state view calls it again. onCategoriesLoaded adds
 * a DailyDealsFragment tab for each category and passes the category under the "data" key, while
 * onError2 switches the helper to its error state.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.fragment.DailyDealsFragment;
import com.synolio.anxin.presenter.DealsGroupPresenter;
import com.synolio.anxin.model.CategoryData;
import com.synolio.anxin.view.CategoryView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.adapter.FragmentTabAdapter;

public class DailyDealsActivity extends BaseToolBarActivity
        implements CategoryView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private StateViewHelper statusHelper;
    private DealsGroupPresenter categoryPresenter;
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_deals);
        ButterKnife.bind(this);

        statusHelper = new StateViewHelper();
        statusHelper.setStateClickListener(this);
        statusHelper.attachTo(mViewPager);
        // The pager starts behind the empty state until categories arrive.
        statusHelper.showEmpty();

        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        categoryPresenter = new DealsGroupPresenter(this, this);
        categoryPresenter.loadDealsGroup();
    }

    @Override
    public void onStateClick(View v, int which) {
        statusHelper.showEmpty();
        categoryPresenter.loadDealsGroup();
    }

    @Override
    public void onError2(Throwable throwable) {
        statusHelper.showError();
    }

    @Override
    public void onCategoriesLoaded(List<CategoryData> categories) {
        // A null or empty category list adds no tabs and leaves the helper in its loading state.
        if (categories == null || categories.size() <= 0) {
            statusHelper.showLoading();
            return;
        }

        // One tab per category
        for (CategoryData category : categories) {
            // Tabs are added in list order, and each tab's title is the category name.
            pagerAdapter.addTab(category.getName(), DailyDealsFragment.class, buildArgs(category));
        }
        statusHelper.showContent();
        // At least one tab was added above, so the first tab is selected once the content is
        // shown.
        mTabLayout.getTabAt(0).select();
    }

    private Bundle buildArgs(CategoryData category) {
        Bundle args = new Bundle();
        // CategoryData is stored as a Parcelable, so it has to implement Parcelable for this call
        // to compile.
        args.putParcelable("data", category);
        return args;
    }
}
