/*
 * Shows a dialog pinned to the bottom of the screen that lists company reservation costs for
 * selection. The caller sets the cost list and a PayFeeView listener before showing it. onCreate
 * creates the adapter, onCreateView binds the views, and onActivityCreated fills the RecyclerView
 * from those fields. Confirm hands the adapter's selected costs to the listener and closes the
 * dialog; cancel only closes it.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CompanyReserveCostAdapter;
import com.synolio.anxin.model.company.CostData;
import com.synolio.anxin.view.PayFeeView;

import java.util.List;

/**
 * 企业预约费用列表
 */

public class CompanyReserveDialogFragment extends DialogFragment {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private CompanyReserveCostAdapter adapter;
    private PayFeeView selectListener;
    private List<CostData> costList;

    /**
     * Runs after the views are bound and the adapter exists. The listener is handed to the adapter
     * before the items, and the cost list that was set last is the one shown.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setListener(selectListener);
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(costList);
        adapter.notifyDataSetChanged();
    }

    public void showIfNotAdded(FragmentManager fragmentManager) {
        if (!isAdded()) {
            super.show(fragmentManager, CompanyReserveDialogFragment.class.getSimpleName());
            // Running the pending transaction at once makes the fragment added before this method
            // returns, so an immediate second call sees isAdded() as true and does nothing.
            fragmentManager.executePendingTransactions();
        }
    }

    public void setSelectListener(PayFeeView selectListener) {
        this.selectListener = selectListener;
    }

    public void setCostList(List<CostData> costList) {
        this.costList = costList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Full screen width, content height and bottom gravity pin the dialog to the lower edge;
        // the transparent drawable removes the default dialog background.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        setupRecyclerView();
    }

    @OnClick({R.id.id_ensure_textView, R.id.id_cancel_textView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_cancel_textView:
                dismiss();
                break;
            case R.id.id_ensure_textView:
                // The listener receives the selection before dismiss runs, so it still gets the
                // costs even though the dialog closes right after.
                selectListener.onCostsLoaded(adapter.getSelectedCosts());
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CompanyReserveCostAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_reserve_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field when the view is destroyed, so a later view gets a
        // fresh binding.
        ButterKnife.unbind(this);
    }
}
