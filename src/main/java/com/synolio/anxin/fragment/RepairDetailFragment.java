/*
 * Shows one repair order. The presenter loads it by the "type" argument on every resume and every
 * state-view retry, then returns it through showRepairDetail, which fills in the address,
 * evaluation, maintenance plan, photos, contact and order fields. One commit button changes
 * meaning with the order's status: it cancels when the status is "wait", opens the evaluation
 * screen when it is "assess", and is hidden otherwise. A StateViewHelper on the root layout shows
 * its empty state until content arrives. showRepairDetail relies on onCreateView binding the views
 * and on onViewCreated creating the adapters beforehand.
 */
package com.synolio.anxin.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.repair.RepairDetailFaultImageListAdapter;
import com.synolio.anxin.adapter.repair.RepairDetailImageListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.repair.BaseData;
import com.synolio.anxin.model.repair.RepairDetailData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.RepairDetailPresenter;
import com.synolio.anxin.view.RepairDetailView;
import com.synolio.anxin.widget.StateViewHelper;

public class RepairDetailFragment extends BaseFragment implements RepairDetailView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_linear_layout_view)
    LinearLayout mLinearLayout;

    @Bind(R.id.id_repair_address_textView)
    TextView mRepairAddressTextView;

    @Bind(R.id.ratingBar)
    RatingBar ratingBar;

    @Bind(R.id.id_evaluation_content_textView)
    TextView mEvaluationContentTextView;

    @Bind(R.id.id_repair_description_textView)
    TextView mRepairDescriptionTextView;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRepairRecyclerView;

    @Bind(R.id.id_maintain_plan_linearLayout)
    LinearLayout mMaintainPlanLinearLayout;

    @Bind(R.id.id_repair_type_textView)
    TextView mRepairTypeTextView;

    @Bind(R.id.id_child_type_textView)
    TextView mChildTypeTextView;

    @Bind(R.id.id_describe_textView)
    TextView mDescribeTextView;

    @Bind(R.id.id_fault_recyclerView)
    RecyclerView mFaultRecyclerView;

    @Bind(R.id.id_order_frameLayout)
    FrameLayout mOrderFrameLayout;

    @Bind(R.id.id_name_textView)
    TextView mNameTextView;

    @Bind(R.id.id_phone_textView)
    TextView mPhoneTextView;

    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;

    @Bind(R.id.id_order_number_textView)
    TextView mOrderNumberTextView;

    @Bind(R.id.id_commit_textView)
    TextView mRepairCommitTextView;

    @Bind(R.id.id_evaluation_linearLayout)
    LinearLayout mEvaluationLinearLayout;

    /**
     * Switches the root layout between empty and content states. This fragment is its click
     * listener, so tapping the state view reloads.
     */
    private StateViewHelper stateHelper;

    /**
     * Photos attached to the order, shown three per row in mRepairRecyclerView.
     */
    private RepairDetailImageListAdapter imageAdapter;

    /**
     * Images of the maintenance plan, shown three per row in mFaultRecyclerView.
     */
    private RepairDetailFaultImageListAdapter faultImageAdapter;

    private RepairDetailPresenter presenter;

    /**
     * Read from the "type" argument in onCreate and passed unchanged to every load and cancel
     * call.
     */
    private String repairType;

    /**
     * The order from the latest non-null result. It is null until the first showRepairDetail call
     * that receives data.
     */
    private BaseData detail;

    private boolean dialogShown = false;

    /**
     * The commit button's background saved before it is greyed, so showRepairDetail can put it
     * back.
     */
    private Drawable commitBackground;

    @OnClick(R.id.id_commit_textView)
    public void onClick(View view) {
        if (detail.getStatus().equals("wait")) {
            showCancelDialog();
        }
        if (detail.getStatus().equals("assess")) {
            Navigator.openRepairEvaluation(getActivity(), detail.getId());
        }
    }

    /**
     * The positive button cancels the order. The negative button has a null listener, so it only
     * dismisses the dialog.
     */
    private void showCancelDialog() {
        dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.string_repair_cancel_order_message_text);
        builder.setPositiveButton(
                R.string.string_person_quan_list_delete_button_text,
                new DialogInterface.OnClickListener() {
                    // The button is greyed and disabled straight away, without waiting for the
                    // cancel result. The next showRepairDetail call re-enables it and restores
                    // its background.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消报修
                        presenter.cancelRepair(repairType);
                        // The background is saved only while the button is still enabled. If
                        // cancel is confirmed twice before a reload, the second pass would
                        // otherwise store the grey background, and the restore would bring back
                        // grey.
                        if (mRepairCommitTextView.isEnabled()) {
                            commitBackground = mRepairCommitTextView.getBackground();
                        }
                        mRepairCommitTextView.setEnabled(false);
                        mRepairCommitTextView.setBackgroundColor(
                                getActivity().getResources().getColor(R.color.color_gray));
                    }
                });
        builder.setNegativeButton(R.string.string_repair_cancel_order_no_text, null);
        builder.create().show();
    }

    @Override
    public void showLoading() {
        // Here the loading callback starts a fresh load of the detail rather than drawing a
        // spinner.
        presenter.loadDetail(repairType);
    }

    @Override
    public void onStateClick(View v, int state) {
        // The empty state stays visible while the reload runs, until showRepairDetail switches to
        // content.
        stateHelper.showEmpty();
        presenter.loadDetail(repairType);
    }

    @Override
    public void showRepairDetail(RepairDetailData repairDetailData) {
        // A null result leaves the previous content and state view as they are.
        if (repairDetailData == null) {
            return;
        }
        detail = repairDetailData.getData();
        // The address comes from the current check-in room, not from the order data.
        RoomData room = CheckinState.getInstance().getRoom();
        mRepairAddressTextView.setText(room.getText());
        // set evaluation
        if (repairDetailData.getSayData() != null) {
            mEvaluationLinearLayout.setVisibility(View.VISIBLE);
            String say = repairDetailData.getSayData().getText();
            ratingBar.setRating(repairDetailData.getSayData().getScore());
            // An empty or null evaluation text is replaced by a placeholder string; the rating is
            // shown either way.
            mEvaluationContentTextView.setText(
                    TextUtils.isEmpty(say) ?
                            getActivity().getString(R.string.string_repair_order_evaluation_no_text) : say);
        } else {
            mEvaluationLinearLayout.setVisibility(View.GONE);
        }
        // set maintain plan
        if (repairDetailData.getPlanData() != null) {
            mMaintainPlanLinearLayout.setVisibility(View.VISIBLE);
            mRepairDescriptionTextView.setText(repairDetailData.getPlanData().getPlan());
            // The plan images replace the adapter's items wholesale, and then the whole list is
            // redrawn.
            faultImageAdapter.setItems(repairDetailData.getPlanData().getImg());
            faultImageAdapter.notifyDataSetChanged();
        } else {
            mMaintainPlanLinearLayout.setVisibility(View.GONE);
        }
        mRepairTypeTextView.setText(detail.getParent_type_name());
        mChildTypeTextView.setText(detail.getType_name());
        // TextUtils.isEmpty also treats null as empty, so a missing description hides the view.
        mDescribeTextView.setVisibility(TextUtils.isEmpty(detail.getDescribe()) ? View.GONE : View.VISIBLE);
        mDescribeTextView.setText(detail.getDescribe());
        imageAdapter.setItems(detail.getImg());
        imageAdapter.notifyDataSetChanged();
        mNameTextView.setText(detail.getUser_name());
        mPhoneTextView.setText(detail.getPhone());
        mTimeTextView.setText(detail.getAdd_time());
        mOrderNumberTextView.setText(detail.getOrder_sn());
        // The button is hidden first and only the two status checks below show it again. It is
        // also re-enabled on each load, which undoes the greying done by the cancel tap.
        mRepairCommitTextView.setVisibility(View.GONE);
        // A disabled button means the cancel path ran since the last load, so its saved background
        // is restored before it is enabled again.
        if (!mRepairCommitTextView.isEnabled()) {
            mRepairCommitTextView.setBackgroundDrawable(commitBackground);
        }
        mRepairCommitTextView.setEnabled(true);
        if (detail.getStatus().equals("wait")) {
            mRepairCommitTextView.setVisibility(View.VISIBLE);
            mRepairCommitTextView.setText(getString(R.string.string_repair_order_item_cancel_order_text));
        }
        if (detail.getStatus().equals("assess")) {
            mRepairCommitTextView.setVisibility(View.VISIBLE);
            mRepairCommitTextView.setText(getString(R.string.string_repair_order_item_evaluation_text));
        }
        // Content is shown only after every field is filled, so a partly filled screen is never
        // revealed.
        stateHelper.showContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle. A missing "type" key yields null,
        // which is passed on unchanged.
        repairType = getArguments().getString("type");
        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);
        presenter = new RepairDetailPresenter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repair_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order reloads on every resume, so coming back from the evaluation screen shows its
        // current status.
        presenter.loadDetail(repairType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper wraps the root layout and shows its empty state until the first result
        // replaces it.
        stateHelper.attachTo(mLinearLayout);
        stateHelper.showEmpty();
        // Auto-measure lets each three-column grid wrap its content height instead of needing a
        // fixed size.
        GridLayoutManager faultManager = new GridLayoutManager(getActivity(), 3);
        faultManager.setAutoMeasureEnabled(true);
        mFaultRecyclerView.setLayoutManager(faultManager);
        GridLayoutManager repairManager = new GridLayoutManager(getActivity(), 3);
        repairManager.setAutoMeasureEnabled(true);
        mRepairRecyclerView.setLayoutManager(repairManager);
        mRepairRecyclerView.setHasFixedSize(true);
        mFaultRecyclerView.setHasFixedSize(true);
        // The adapters are created here rather than in onCreate, so a new view gets new adapters.
        imageAdapter = new RepairDetailImageListAdapter(getActivity());
        faultImageAdapter = new RepairDetailFaultImageListAdapter(getActivity());
        mFaultRecyclerView.setAdapter(faultImageAdapter);
        mRepairRecyclerView.setAdapter(imageAdapter);
    }

}
