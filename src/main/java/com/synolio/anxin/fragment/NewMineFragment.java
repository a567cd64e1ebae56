/*
 * Shows a pull-to-refresh list headed by a UIMineHeaderView, with MineAdapter's config rows below
 * it, joined by a MergeAdapter; MinePresenter loads the data and answers through the MineView
 * callbacks. Loads start in onViewCreated, onResume, onRefresh and on bus events, and login,
 * logout, user and room events also redraw the header and rows. showConfigs and showRoomItem share
 * the signed flag and the cached config list, so the adapter ends up with the latest flag
 * whichever answer arrives last. showRoomItem also decides whether to show a room expiry notice
 * and the agreement dialog.
 */
package com.synolio.anxin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.MineAdapter;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.MineConfigData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.presenter.MinePresenter;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.MineView;
import com.synolio.anxin.view.PopupView;
import com.synolio.anxin.widget.UIMineHeaderView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.pelsatix.android.view.adapter.MergeAdapter;

public class NewMineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        EventListener, MineView {
    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout) SwipeRefreshLayout mRefreshLayout;

    private boolean signed;
    private MineAdapter mineAdapter;
    private MinePresenter presenter;
    private PopupView hostCallback;
    /**
     * Last non-empty list from showConfigs, kept so showRoomItem can re-apply it with a new signed
     * flag.
     */
    private List<MineConfigData> mineConfigs;

    private UIMineHeaderView headerView;
    /**
     * Created on the first room item and then reused for every later show and dismiss.
     */
    private SecurityProtocolFragment securityFragment;

    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.string_check_update_dialog_later_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void refreshMineView() {
        headerView.refreshUserInfo();
        mineAdapter.notifyDataSetChanged();
    }

    /**
     * Only place in this class that stops the pull-to-refresh spinner.
     */
    @Override
    public void refresh() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * A null item changes nothing; otherwise the signed flag is updated before the cached configs
     * are re-applied at the end.
     */
    @Override
    public void showRoomItem(RoomItemData data) {
        if (data != null) {
            signed = data.isIs_sign();
            Set<String> set = PreferenceStore.getRoomList(getContext());
            if (set == null) {
                set = new HashSet<>();
            }

            long time = PreferenceStore.getRoomItemTime(getContext());
            long now_time = System.currentTimeMillis();
            // 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int. E.g. a stored time of 1,000
            // and now 86,401,000 differ by exactly that, so the check passes if the item also asks
            // for a notice.
            if ((now_time - time) >= 24 * 3600 * 1000 && data.isIs_send_notice()) {
                // The loop checks whether the room text is already stored; a new text is added,
                // the set persisted and the notice shown, while a stored text gets no dialog, so
                // each room text is noticed at most once while the set keeps it.
                if (set.size() != 0) {
                    boolean result = false;
                    for (String pref : set) {
                        if (pref.equals(data.getRoom_text())) {
                            result = true;
                        }
                    }
                    if (!result) {
                        set.add(data.getRoom_text());
                        PreferenceStore.saveRoomList(getContext(), set);
                        showMessageDialog(data.getFramework_expire_notice());
                    }
                } else {
                    set.add(data.getRoom_text());
                    PreferenceStore.saveRoomList(getContext(), set);
                    showMessageDialog(data.getFramework_expire_notice());
                }
                // Saved even when no dialog appeared, so the next attempt waits another 24 hours.
                PreferenceStore.saveRoomItemTime(getContext());
            }
            if (securityFragment == null) {
                securityFragment = new SecurityProtocolFragment();
            }
            if (data.isIs_show_agreement()) {
                securityFragment.showDialog(getActivity().getSupportFragmentManager());
            }
            // Re-applies the cached configs so the rows use the flag just read, even when
            // showConfigs ran first.
            if (mineConfigs != null && mineConfigs.size() != 0) {
                mineAdapter.setProtocolSigned(signed);
                mineAdapter.setItems(mineConfigs);
                mineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * An event can match several blocks: 'userUpdate' and 'changeRoom' redraw the view and also
     * reload the room item.
     */
    @Override
    public void onEvent(String eventName, Object eventData) {
        if (eventName.equals("userLogin")
                || eventName.equals("userLogout")
                || eventName.equals("userUpdate") || eventName.equals("changeRoom")) {
            refreshMineView();
            PreferenceStore.clearRoomItemTime(getContext());
            // The listener stays registered until onDestroy, after onDestroyView has nulled the
            // bound views, so the layout may be null here.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(UserSession.getInstance().isLoggedIn());
            }
        }
        if (eventName.equals("userUpdate")
                || eventName.equals("loginSecurity") || eventName.equals("changeRoom")) {
            presenter.loadRoomItem();
        }
        if (eventName.equals("securityProtocol")) {
            presenter.loadConfig();
            presenter.loadRoomItem();
            if (securityFragment != null) {
                // Allowing state loss lets the dialog close even after the host's state has been
                // saved.
                securityFragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void showConfigs(List<MineConfigData> data) {
        // An empty list is ignored, keeping the previous rows and cache.
        if (data.size() != 0) {
            mineConfigs = data;
            mineAdapter.setProtocolSigned(signed);
            mineAdapter.setItems(data);
            mineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host implements PopupView; the host later becomes
        // the header's listener.
        hostCallback = (PopupView) activity;
        presenter = new MinePresenter(activity, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);
        mineAdapter = new MineAdapter(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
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
        presenter.loadUserData();
        presenter.loadConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUserData();
        refreshMineView();
        // Pull-to-refresh is only usable while logged in.
        mRefreshLayout.setEnabled(UserSession.getInstance().isLoggedIn());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mineAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(activity,
                layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_trans_drawable));
        mRecyclerView.addItemDecoration(decoration);
        // Replaces mineAdapter as the list's adapter; the header is added first so it is row 0,
        // with mineAdapter's rows after it.
        MergeAdapter mergeAdapter = new MergeAdapter();
        mRecyclerView.setAdapter(mergeAdapter);

        headerView = new UIMineHeaderView(activity, mRecyclerView);
        headerView.setListener(hostCallback);
        mergeAdapter.addView(headerView.getHeaderView());
        mergeAdapter.addAdapter(mineAdapter);
        presenter.loadConfig();
        presenter.loadRoomItem();
    }
}
