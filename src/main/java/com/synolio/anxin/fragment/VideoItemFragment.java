/*
 * Shows one page of apps as a four-column grid and passes the tapped app to its parent fragment.
 * newInstance stores the page's apps in the arguments bundle. onCreate reads them back and looks
 * up the parent as an OnAppSelectedListener, and onViewCreated fills the adapter and hooks up item
 * clicks. With VideoFragment's eight apps per page, the grid holds at most two rows.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.VideoListAdapter;
import com.synolio.anxin.model.AppInfoData;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;

public class VideoItemFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Implemented by the parent fragment; VideoFragment implements it to receive the chosen app.
     */
    public interface OnAppSelectedListener {
        void onAppSelected(AppInfoData appInfo);
    }

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private VideoListAdapter adapter;
    private List<AppInfoData> apps;
    private OnAppSelectedListener listener;

    public static VideoItemFragment newInstance(int position, ArrayList<AppInfoData> videoList) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putParcelableArrayList("videoList", videoList);

        VideoItemFragment videoFragment = new VideoItemFragment();
        videoFragment.setArguments(arguments);
        return videoFragment;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        if (listener != null) {
            // The app comes from the clicked view's tag, so the adapter must tag each item view
            // with its AppInfoData; a tag of another type throws ClassCastException.
            listener.onAppSelected((AppInfoData) view.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = getArguments().getParcelableArrayList("videoList");
        adapter = new VideoListAdapter(activity);
        Fragment parentFragment = getParentFragment();
        // If the parent does not implement the interface, listener stays null and taps are
        // ignored.
        if (parentFragment instanceof OnAppSelectedListener) {
            listener = (OnAppSelectedListener) parentFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off, because the page's content is fixed by its arguments.
        mRefreshLayout.setEnabled(false);
        GridLayoutManager layoutMgr = new GridLayoutManager(activity, 4);
        // The grid's size does not depend on its items, so adapter changes need no relayout of the
        // RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutMgr);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(this);
        adapter.setItems(apps);
        mRecyclerView.setAdapter(adapter);
    }
}
