/*
 * Main store screen. It holds the current depot, shows that depot's category tabs in a pager,
 * keeps a cart-count badge, and offers a grid popup that mirrors the tabs. Results come back from
 * HomePresenter through the MarketParentView callbacks: showDepot settles which depot is current,
 * updateDepot reloads categories and cart count when that depot changes, and showNavs rebuilds the
 * tabs and popup. Event-bus notices for depot change, login or logout, and "market" trigger the
 * same reloads. A state helper over the pager shows empty, loading, error or content meanwhile.
 */
package com.synolio.anxin.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.MarketPopupAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.MarketNavData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.HomePresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.MarketParentView;
import com.synolio.anxin.widget.DividerItemDecoration2;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

import me.pelsatix.android.adapter.FragmentTabAdapter;
import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ViewUtils;

public class MarketFragment extends BaseFragment implements EventListener, MarketParentView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_cart_count_textView)
    TextView mCartCountTextView;
    @Bind(R.id.id_cart_imageView)
    ImageView mCartImageView;
    @Bind(R.id.id_anim_imageView)
    ImageView mAnimationView;
    @Bind(R.id.id_qrcode_imageView)
    ImageView mQrCodeImageView;
    @Bind(R.id.id_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.id_popup_imageView)
    ImageView mPopupImageView;
    @Bind(R.id.id_search_imageView)
    ImageView mSearchImageView;

    /**
     * Id of the depot whose tabs are shown; updateDepot compares against it to decide whether to
     * reload.
     */
    private int depotId;
    private View rootView;
    private StateViewHelper statusView;
    private HomePresenter presenter;
    private FragmentTabAdapter pagerAdapter;
    private MarketPopupAdapter popupAdapter;
    private PopupWindow popupWindow;

    private boolean popupShowing;

    private MarketDialogFragment depotDialog;

    /**
     * Cart icon position, filled in after layout. getNavPosition hands out this same mutable
     * instance rather than a copy.
     */
    private PointF cartPosition = new PointF();
    private Runnable cartPositionUpdater = new Runnable() {
        @Override
        public void run() {
            cartPosition.set(mCartImageView.getX(), mCartImageView.getY());
        }
    };

    private Bundle createArguments(MarketNavData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        return bundle;
    }

    /**
     * Reloads when the id differs or the pager has no tabs yet, so an unchanged depot whose
     * navigation never loaded is retried. Same id 7 with zero tabs reloads; same id 7 with tabs
     * does nothing. pagerAdapter comes from onViewCreated, so this must not run before it.
     */
    private void updateDepot(DepotData depot) {
        if (depot.getId() != depotId || pagerAdapter.getCount() <= 0) {
            depotId = depot.getId();
            mTitleTextView.setText(depot.getTitle());
            mQrCodeImageView.setVisibility(View.VISIBLE);
            statusView.showEmpty();
            refreshNav();
            presenter.loadCartCount();
        }
    }

    /**
     * One dialog instance is kept and refilled, and showDialog skips it while it is attached.
     */
    private void showDepotDialog(DepotData depotData) {
        if (depotDialog == null) {
            depotDialog = new MarketDialogFragment();
        }
        depotDialog.setDepotData(depotData);
        depotDialog.showDialog(getFragmentManager());
    }


    @Override
    protected void loadData() {
        // Each check stands alone, so with both flags set and no remembered depot, the default
        // depot is requested three times.
        if (GlobalContext.isKillApp) {
            presenter.loadDefaultDepot();
        }

        if (GlobalContext.isCurrentLogin) {
            presenter.loadDefaultDepot();
        }
        // With a remembered depot the screen updates straight away; otherwise it waits for the
        // presenter to call showDepot.
        final DepotData depot = CheckinState.getInstance().getDepot();
        if (depot == null) {
            presenter.loadDefaultDepot();
        } else {
            updateDepot(depot);
        }
    }

    private void showPopupWindow() {
        // A new popup view and window are built on every call in a four-column grid, reusing the
        // single popupAdapter so the highlighted item carries over.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.widget_navigation_popup_item, null);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.id_recyclerView);
        View backgroundView = popupView.findViewById(R.id.id_background_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration2(activity, R.drawable.recyclerview_recharge_divider_drawable));
        recyclerView.setAdapter(popupAdapter);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss it, and the
        // dismiss listener then clears the toggle's selected look.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mTabLayout);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupImageView.setSelected(false);
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showMessage(String count) {
        // count must be a decimal integer string, or parseInt throws NumberFormatException. 100 or
        // more shows "99+", 1 to 99 shows as given, and 0 or less hides the badge; for example,
        // "150" shows "99+".
        int countNum = Integer.parseInt(count);
        if (countNum > 0) {
            if (countNum >= 100) {
                mCartCountTextView.setText("99+");
            } else {
                mCartCountTextView.setText(count);
            }
            mCartCountTextView.setVisibility(View.VISIBLE);
        } else {
            mCartCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public PointF getNavPosition() {
        return cartPosition;
    }

    @Override
    public ImageView getNavIcon() {
        return mAnimationView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The icon's x and y are zero until layout has run, so the position is read only
        // afterwards.
        ViewUtils.runAfterLayout(mCartImageView, cartPositionUpdater);
    }

    @OnClick({R.id.id_title_textView, R.id.id_cart_imageView, R.id.id_search_imageView,
            R.id.id_qrcode_imageView, R.id.id_popup_imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_qrcode_imageView:
                Navigator.openScanPayCode(activity);
                break;
            case R.id.id_search_imageView:
                Navigator.openSearch(activity, "goods");
                break;
            case R.id.id_title_textView:
                Navigator.openDepotList(activity, depotId);
                break;
            case R.id.id_cart_imageView:
                Navigator.openCartList(activity);
                Analytics.getInstance().onEvent(activity, "click_Store_cart");
                break;
            case R.id.id_popup_imageView:
                if (!popupShowing) {
                    showPopupWindow();
                    mPopupImageView.setSelected(true);
                } else {
                    mPopupImageView.setSelected(false);
                    popupWindow.dismiss();
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so events arrive for the fragment's whole
        // life, including while its view is detached.
        EventBus.getInstance().addListener(this);
        presenter = new HomePresenter(activity, this);
        statusView = new StateViewHelper();
        statusView.setStateClickListener(this);
    }

    @Override
    public void onEvent(String event, Object data) {
        // data must be a DepotData for this event, or the cast throws. The id is also saved, so
        // showDepot can compare against it later.
        if (TextUtils.equals(event, "depotUpdate")) {
            DepotData depotData = (DepotData) data;
            updateDepot(depotData);
            PreferenceStore.saveChoiceLocation(activity, depotData.getId());

        }
        if (TextUtils.equals(event, "userLogin") ||
                TextUtils.equals(event, "userLogout")) {
            LogUtil.debug("用户状态变化通知数据更新");
            refreshNav();
            presenter.loadCartCount();
        }
        // MarketDialogFragment posts this after either of its buttons is tapped.
        if (event.equals("market")) {
            refreshNav();
            presenter.loadCartCount();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so tabs and pager survive view
        // recreation; binding runs only on the first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }

    @Override
    public void onError2(Throwable tr) {
        statusView.showError();
    }

    @Override
    public void onStateClick(View v, int state) {
        // Only state 3 retries: the helper goes back to empty and the default depot is requested
        // again.
        if (state == 3) {
            statusView.showEmpty();
            presenter.loadDefaultDepot();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper covers the pager, and its action button opens the depot list. It stays empty
        // until a depot with navigation arrives.
        statusView.attachTo(mViewPager);
        statusView.setMessageRes(R.string.string_select_depot_empty_text);
        statusView.setActionText(R.string.string_select_depot_title_text);
        statusView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openDepotList(activity, depotId);
            }
        });
        statusView.showEmpty();

        // Both adapters are created here, so every method that uses pagerAdapter or popupAdapter
        // assumes the view already exists.
        pagerAdapter = new FragmentTabAdapter(activity, getChildFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(tabSelectedListener);

        popupAdapter = new MarketPopupAdapter(activity);
        popupAdapter.setSelectListener(this);
    }

    /**
     * Keeps the popup's highlighted item in step with the tab chosen by swipe or tap.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            popupAdapter.setSelectedPosition(tab.getPosition());
            popupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void showDepot(DepotData depot) {
        // One-time checks for a fresh login and for a restarted app. When a flag is set and the
        // depot differs from the saved choice, the dialog shows and the new id is saved. The first
        // branch clears both flags, so the second cannot fire as well: saved 3, login flag set and
        // depot 5 gives one dialog and saves 5.
        if (GlobalContext.isCurrentLogin && depot != null
                && (depot.getId() != PreferenceStore.getChoiceLocation(activity))) {
            GlobalContext.isCurrentLogin = false;
            GlobalContext.isKillApp = false;
            PreferenceStore.saveChoiceLocation(activity, depot.getId());
            showDepotDialog(depot);
        }

        if (GlobalContext.isKillApp && depot != null
                && (depot.getId() != PreferenceStore.getChoiceLocation(activity))) {
            showDepotDialog(depot);
            GlobalContext.isKillApp = false;
            PreferenceStore.saveChoiceLocation(activity, depot.getId());
        }

        // With no default depot, the helper shows loading and the depot list opens with 0 as the
        // current id. Otherwise the depot is stored as checked in and applied.
        if (depot == null) {
            statusView.showLoading();
            Navigator.openDepotList(activity, 0);
        } else {
            CheckinState.getInstance().setDepot(activity, depot);
            updateDepot(depot);
        }
    }

    @Override
    public void showNavIndex(int index) {
        // popupWindow is created only in showPopupWindow, so this expects the popup to have been
        // opened at least once and index to be within the tab count.
        mTabLayout.getTabAt(index).select();
        popupAdapter.setSelectedPosition(index);
        popupAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }

    @Override
    public void showNavs(List<MarketNavData> navs) {
        // A null or empty list shows loading and leaves any old tabs in place.
        if (navs == null || navs.isEmpty()) {
            statusView.showLoading();
        } else {
            // Tabs and popup items come from the same list in the same order, so a popup position
            // equals a tab position. The first tab is selected after the rebuild.
            mTabLayout.removeAllTabs();
            pagerAdapter.clear();
            for (MarketNavData nav : navs) {
                pagerAdapter.addTab(nav.getName(), MarketItemFragment.class, createArguments(nav));
            }
            mTabLayout.getTabAt(0).select();
            statusView.showContent();
            popupAdapter.setItems(navs);
            popupAdapter.setSelectedPosition(0);
            popupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshNav() {
        presenter.loadMarketNav();
    }

    @Override
    public void refreshCartCount() {
        presenter.loadCartCount();
    }
}
