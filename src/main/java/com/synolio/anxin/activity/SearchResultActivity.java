/*
 * Search result screen. The keyword and type arrive in the launching intent, the pager holds the
 * result fragments, and SearchPresenter loads result pages and saves each searched keyword.
 * searchType, keyword, currentTab and refresh are shared state: text edits update keyword, and
 * page selection or onPairChecked change searchType and currentTab. Every load goes through
 * onItemToggled. onPairChecked passes a choice on to the current fragment through
 * DialogResultView, together with the latest refresh flag and keyword.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.fragment.GoodsFragment;
import com.synolio.anxin.presenter.SearchPresenter;
import com.synolio.anxin.view.DialogResultView;
import com.synolio.anxin.view.ToggleView;
import com.synolio.anxin.widget.UISearchView;

import me.pelsatix.android.adapter.FragmentTabAdapter;
import me.pelsatix.android.util.KeyboardUtils;

/**
 * @class 搜索结果列表页面
 */
public class SearchResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        ToggleView, UISearchView.SearchButtonListener, UISearchView.TextChangeListener {

    /**
     * Pager position i stands for search type tabTypes[i]; onPageSelected and findCurrentTabIndex
     * both depend on this ordering.
     */
    private static final String[] tabTypes = new String[]{"goods", "taobao", "say"};

    @Bind(R.id.id_title_itemView)
    UISearchView mTitleView;
    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;

    private String searchType, keyword;
    /**
     * Index into tabTypes of the tab last loaded; compared in onPageSelected to skip repeated
     * loads.
     */
    private int currentTab = 0;
    /**
     * Refresh flag from the last load request, handed to the fragment in onPairChecked.
     */
    private boolean refresh;

    private FragmentTabAdapter pagerAdapter;
    private SearchPresenter presenter;

    private void setupSearch() {
        mTitleView.setButtonClickListener(this);
        mTitleView.setOnTextChangedListener(this);
        mTitleView.setContentText(keyword);

        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        pagerAdapter.addTab(getString(R.string.string_search_tabItem_goods_text), GoodsFragment.class, null);
        
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.GONE);
        // Maps the intent's type to a tab index. For example, type "taobao" gives 1, while an
        // unknown or null type gives -1.
        currentTab = findCurrentTabIndex();
        mViewPager.setCurrentItem(currentTab, false);
        // The first page is fetched with refresh on as soon as setup completes.
        onItemToggled(1, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        searchType = intent.getStringExtra("type");
        keyword = intent.getStringExtra("data");
        presenter = new SearchPresenter(this, this);
        setupSearch();
    }

    /*
    * 功能：拉取搜索结果
    * 参数：page-搜索列表页数，refresh-是否刷新
    * */
    @Override
    public void onItemToggled(int page, boolean refresh) {
        this.refresh = refresh;
        // Each load also saves the keyword to history, so changing tabs or searching again saves
        // it again.
        presenter.loadSearchList(searchType, keyword, page);
        presenter.saveSearchWord(keyword);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab already shown does not start a second load. A new position switches
        // searchType and reloads from page 1.
        if (currentTab != position) {
            currentTab = position;
            searchType = tabTypes[position];
            onItemToggled(1, true);
        }
    }

    @Override
    public void onTextChanged(Editable content) {
        // Only stores the text; nothing loads until search is pressed or another tab is selected.
        keyword = content.toString();
    }

    @Override
    public void onPairChecked(String select, String code, boolean first) {
        // code becomes the new search type, and the pager moves to its tab before that tab's
        // fragment is looked up.
        searchType = code;
        currentTab = findCurrentTabIndex();
        mViewPager.setCurrentItem(currentTab, false);
        DialogResultView resultView = (DialogResultView) pagerAdapter.getFragment(currentTab);
        // If the fragment does not exist yet, the choice is dropped.
        if (resultView != null) {
            resultView.onDialogResult(select, refresh, first, keyword);
        }
    }

    /*
    * 功能：点击搜索按钮后，隐藏键盘，拉取搜索结果
    * */
    @Override
    public void onSearch() {
        // Always restarts at page 1 with refresh on, using the keyword last typed.
        onItemToggled(1, true);
        KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    private int findCurrentTabIndex() {
        // Linear scan over the three types; -1 means searchType matched none of them.
        int resultIndex = -1;
        for (int index = 0; index < tabTypes.length; ++index) {
            if (TextUtils.equals(tabTypes[index], searchType)) {
                resultIndex = index;
                break;
            }
        }
        return resultIndex;
    }
}
