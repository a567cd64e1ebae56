/*
 * Shows one repair record as a single row in a list, with a StateView overlay for the loading,
 * empty, content and error states. The intent carries either a parcelable "repair", shown at once,
 * or just an "id" that RepairDataPresenter loads and returns through showRepair or onError2. The
 * StateView callback onCommentClick reloads the record by id.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RepairDataPresenter;
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.view.RepairView;
import com.synolio.anxin.widget.StateView;
import com.synolio.anxin.widget.UIRepairDetailView;

import me.pelsatix.android.view.adapter.MergeAdapter;

/**
 * 报修详情
 * <p>
 * 两种进入方式:
 * 一种为传入报修数据(不需要重新加载数据)
 * 另一种为只传入 id(需要重新加载)
 * <p/>
 */
public class RepairDetailActivity extends BaseToolBarActivity implements RepairView, StateView.Callback {

    private UIRepairDetailView detailView;
    private RepairDataPresenter detailPresenter;

    private StateView stateView;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_content_editText)
    EditText mContentEditText;

    @Bind(R.id.id_comment_item_view)
    View mCommentItemView;

    private String recordId;
    private RepairData repairData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        // Stays null when the intent has no "repair" extra, which selects the loading path below.
        repairData = intent.getParcelableExtra("repair");

        // Must run first, because it creates stateView and detailView, which showRepair
        // uses.
        setupRecyclerView();
        if (repairData != null) {
            showRepair(repairData);
        } else {
            // Created only on this branch; when the record arrives in the intent, nothing is
            // loaded.
            detailPresenter = new RepairDataPresenter(this, this);
            detailPresenter.loadRepairData(recordId);
        }
    }

    private void setupRecyclerView() {
        stateView = new StateView();
        stateView.setCallback(this);
        stateView.attach(mRecyclerView);
        // The loading state stays until showRepair or onError2 changes it.
        stateView.showLoading();

        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(lm);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);
        // The merge adapter's only item is detailView, added below.
        MergeAdapter adapter = new MergeAdapter();
        mRecyclerView.setAdapter(adapter);

        detailView = new UIRepairDetailView(this);
        adapter.addView(detailView);
    }


    @Override
    public void onCommentClick(View view, int position) {
        // Goes back to loading and requests the same recordId again.
        stateView.showLoading();
        detailPresenter.loadRepairData(recordId);
    }

    @Override
    public void showRepair(RepairData data) {
        // A null record shows the empty state rather than the error state.
        if (data == null) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
            detailView.bindData(data);
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        // Every failure shows the same error state; the throwable itself is not used.
        stateView.showError();
    }
}
