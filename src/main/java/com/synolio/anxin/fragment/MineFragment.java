/*
 * Shows the user's mine screen: a header view above a settings list parsed from an XML resource,
 * with pull-to-refresh only while logged in. MinePresenter loads user data and a URL and reports
 * back through MineView callbacks, which stop the spinner or hand the URL to the adapter. EventBus
 * login, logout, update and room-change events redraw the header and the logout entry. Setup is
 * spread across the lifecycle: the presenter in onAttach, the adapter in onCreate, the header and
 * list in onViewCreated, and the items in onActivityCreated.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.SettingListAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.MineConfigData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.navigation.SettingXmlParser;
import com.synolio.anxin.presenter.MinePresenter;
import com.synolio.anxin.view.MineView;
import com.synolio.anxin.view.PopupView;
import com.synolio.anxin.widget.UIMineHeaderView;

import java.util.List;

import me.pelsatix.android.view.adapter.MergeAdapter;

@SuppressWarnings({"unused", "static-access"})
public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        EventListener, MineView {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private UIMineHeaderView headerView;
    private SettingListAdapter adapter;
    private MinePresenter presenter;
    private PopupView callback;

    /**
     * 刷新用户状态信息
     */
    private void refreshUserInfo() {
        headerView.refreshUserInfo();
        adapter.setShowLogout(UserSession.getInstance().isLoggedIn());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Only stops the pull-to-refresh spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRoomItem(RoomItemData data) {
    }

    @Override
    public void showConfigs(List<MineConfigData> configs) {
    }

    @Override
    public void showMessage(String smallFee) {
        // The message string is stored as the adapter's borrow URL, and the list is redrawn.
        adapter.setBorrowUrl(smallFee);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEvent(String action, Object object) {
        if (action.equals("userLogin")
                || action.equals("userLogout")
                || action.equals("userUpdate")
                || action.equals("changeRoom")) {
            refreshUserInfo();
            // The listener stays registered from onCreate to onDestroy, which is past
            // onDestroyView where ButterKnife.unbind nulls this field, so it may be null here.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(UserSession.getInstance().isLoggedIn());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshUserInfo();
        adapter.setShowLogout(UserSession.getInstance().isLoggedIn());
        // Items come from the R.xml.mine resource. This runs after onViewCreated, so the merged
        // adapter already wraps this adapter.
        adapter.setItems(SettingXmlParser.parseSettingXml(activity, R.xml.mine));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PopupView, or this cast throws ClassCastException. It
        // becomes the header view's listener.
        callback = (PopupView) activity;
        presenter = new MinePresenter(activity, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);
        adapter = new SettingListAdapter(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads only the user data, while onResume also reloads the URL.
        presenter.loadUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserData();
        presenter.loadFenqileUrl();
        refreshUserInfo();
        // Pull-to-refresh is allowed only while a user is logged in.
        mRefreshLayout.setEnabled(UserSession.getInstance().isLoggedIn());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);

        // RecyclerView
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // 分割线
        DividerItemDecoration decoration = new DividerItemDecoration(activity, layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_trans_drawable));
        mRecyclerView.addItemDecoration(decoration);

        // Header View
        MergeAdapter mergeAdapter = new MergeAdapter();
        // Replaces the adapter set above. The merged adapter lists the header view first and then
        // the settings rows from adapter.
        mRecyclerView.setAdapter(mergeAdapter);
        headerView = new UIMineHeaderView(activity, mRecyclerView);
        headerView.setListener(callback);
        mergeAdapter.addView(headerView.getHeaderView());
        mergeAdapter.addAdapter(adapter);
    }

}
