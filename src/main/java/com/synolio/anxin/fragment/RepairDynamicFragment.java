/*
 * Lists the items the presenter loads for the "type" argument. onViewCreated sets up a vertical
 * list and asks ItemListPresenter for items, and the result comes back through showDynamics. A
 * StateViewHelper wrapped around the refresh layout shows its empty state while loading, content
 * when items exist, and its error state for an empty result. Tapping the state view reloads.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.repair.RepairDynamicAdapter;
import com.synolio.anxin.model.repair.RepairDynamicData;
import com.synolio.anxin.presenter.ItemListPresenter;
import com.synolio.anxin.view.RepairDynamicView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.List;

public class RepairDynamicFragment extends BaseFragment implements RepairDynamicView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private StateViewHelper stateHelper;

    private ItemListPresenter presenter;

    private RepairDynamicAdapter adapter;

    private String repairType;

    /**
     * The view goes back to the empty state while the list is fetched again.
     */
    @Override
    public void onStateClick(View v, int state) {
        stateHelper.showEmpty();
        presenter.loadItemList(repairType);
    }

    @Override
    public void showDynamics(List<RepairDynamicData> dynamics) {
        // The adapter's items are replaced and the whole list is redrawn.
        adapter.setItems(dynamics);
        adapter.notifyDataSetChanged();
        // An empty result is shown as the error state, which also lets a tap start onStateClick to
        // retry.
        if (adapter.isEmpty()) {
            stateHelper.showError();
        } else {
            stateHelper.showContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repairType = getArguments().getString("type");
        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);
        presenter = new ItemListPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wrap_view, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull gesture is turned off, so reloading happens only through the state view.
        mRefreshLayout.setEnabled(false);
        stateHelper.attachTo(mRefreshLayout);
        stateHelper.showEmpty();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RepairDynamicAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The list loads once per created view; unlike the detail screen, it does not reload on
        // resume.
        presenter.loadItemList(repairType);
    }

}
