/*
 * Lists point-earning tasks and acts on a task according to its type. onResume asks
 * CheckinPresenter2 for tasks, and onTasksLoaded flattens them into title and value rows.
 * onTaskLoaded sends a task to another screen, to the main screen, or into the check-in flow. That
 * flow is a chain of presenter calls: refresh loads the coupon, showCheckinCoupon loads check-in
 * days, and showCheckinList reloads the tasks and shows or updates a single CheckinFragment.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PointTaskAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.CheckinFragment;
import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.PointTask;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.CheckinPresenter2;
import com.synolio.anxin.view.CheckinView2;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class EarnPointsActivity extends BaseToolBarActivity implements CheckinView2 {
    @Bind(R.id.id_recyclerView)
    RecyclerView          mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout    mRefreshLayout;
    /**
     * Created once and reused, with this activity as its click listener.
     */
    private CheckinFragment   checkinFragment;
    private CheckinPresenter2 taskPresenter;
    private PointTaskAdapter  taskAdapter;

    private void initRecyclerView() {
        // Pull-to-refresh is turned off; the layout only hosts the list.
        mRefreshLayout.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);

        taskAdapter = new PointTaskAdapter(this, this);
        mRecyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void refresh() {
        taskPresenter.loadCheckinCoupon();
    }

    @Override
    public void showCheckinCoupon(CheckinCouponData coupon) {
        taskPresenter.loadCheckinDays();
        EventBus.getInstance().postEvent("userQuery");
        ToastUtils.showToast(this, coupon.getData());
    }

    @Override
    public void showCheckinList(CheckinList list) {
        taskPresenter.loadEarnPoints();
        // An attached fragment only rebinds the new list. Otherwise the list is set before
        // showIfNotAdded, so the fragment already holds it when it is shown.
        if (checkinFragment != null && checkinFragment.isAdded()) {
            checkinFragment.bindCheckinList(list);
        } else {
            if (checkinFragment == null) {
                checkinFragment = new CheckinFragment();
                checkinFragment.setClickListener(this);
            }
            checkinFragment.setCheckinList(list);
            checkinFragment.showIfNotAdded(getSupportFragmentManager());
        }
    }

    @Override
    public void onTaskLoaded(PointTask task) {
        if (TextUtils.equals(task.getType(), "special_offer")) {
            Navigator.openDailyDeals(this);
        } else if (task.getType().equals("checkin")) {
            taskPresenter.loadCheckinDays();
        } else if (task.getType().equals("upload_face_img")) {
            Navigator.openUserDetail(this);
        } else {
            EventBus.getInstance().postEvent("payMain", 0);
            Navigator.openMain(this);
        }
    }

    @Override
    public void onTasksLoaded(List<PointTask> lists) {
        List<SectionData> sections = new ArrayList<>();
        for (PointTask pointTask : lists) {
            SectionData section = new SectionData("_title", pointTask);
            sections.add(section);

            if (pointTask.getTasks() != null) {
                for (PointTask task : pointTask.getTasks()) {
                    SectionData data = new SectionData("_value", task);
                    sections.add(data);
                }
            }
        }

        taskAdapter.setItems(sections);
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        initRecyclerView();
        taskPresenter = new CheckinPresenter2(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        taskPresenter.loadEarnPoints();
    }
}
