/*
 * Connects a RepairDetailFragment to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it to the type of the matching field and stores it on the
 * target. It also routes clicks on the commit text view to the target's onClick through a
 * debouncing listener. unbind clears the same eighteen view fields, so the fragment stops holding
 * views once its view is gone. bind needs the layout to exist, and unbind pairs with it when the
 * view is torn down.
 */
package com.synolio.anxin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

/**
 * The type bound T lets one binder serve RepairDetailFragment or any subclass that keeps the same
 * fields.
 */
public class RepairDetailFragment$$ViewBinder<T extends com.synolio.anxin.fragment.RepairDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup ends up in the error raised when a required
   * view is missing or has the wrong type, so a layout change that drops an id fails here and
   * names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView call right
    // after it.
    View view;
    view = finder.findRequiredView(source, R.id.id_linear_layout_view, "field 'mLinearLayout'");
    // castView checks the found view against the field's declared type, for example LinearLayout
    // here, before it is assigned.
    target.mLinearLayout = finder.castView(view, R.id.id_linear_layout_view, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_repair_address_textView, "field 'mRepairAddressTextView'");
    target.mRepairAddressTextView = finder.castView(view, R.id.id_repair_address_textView, "field 'mRepairAddressTextView'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.id_evaluation_content_textView, "field 'mEvaluationContentTextView'");
    target.mEvaluationContentTextView = finder.castView(view, R.id.id_evaluation_content_textView, "field 'mEvaluationContentTextView'");
    view = finder.findRequiredView(source, R.id.id_evaluation_linearLayout, "field 'mEvaluationLinearLayout'");
    target.mEvaluationLinearLayout = finder.castView(view, R.id.id_evaluation_linearLayout, "field 'mEvaluationLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_repair_description_textView, "field 'mRepairDescriptionTextView'");
    target.mRepairDescriptionTextView = finder.castView(view, R.id.id_repair_description_textView, "field 'mRepairDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRepairRecyclerView'");
    target.mRepairRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRepairRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_maintain_plan_linearLayout, "field 'mMaintainPlanLinearLayout'");
    target.mMaintainPlanLinearLayout = finder.castView(view, R.id.id_maintain_plan_linearLayout, "field 'mMaintainPlanLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_repair_type_textView, "field 'mRepairTypeTextView'");
    target.mRepairTypeTextView = finder.castView(view, R.id.id_repair_type_textView, "field 'mRepairTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_child_type_textView, "field 'mChildTypeTextView'");
    target.mChildTypeTextView = finder.castView(view, R.id.id_child_type_textView, "field 'mChildTypeTextView'");
    view = finder.findRequiredView(source, R.id.id_describe_textView, "field 'mDescribeTextView'");
    target.mDescribeTextView = finder.castView(view, R.id.id_describe_textView, "field 'mDescribeTextView'");
    view = finder.findRequiredView(source, R.id.id_fault_recyclerView, "field 'mFaultRecyclerView'");
    target.mFaultRecyclerView = finder.castView(view, R.id.id_fault_recyclerView, "field 'mFaultRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_order_frameLayout, "field 'mOrderFrameLayout'");
    target.mOrderFrameLayout = finder.castView(view, R.id.id_order_frameLayout, "field 'mOrderFrameLayout'");
    view = finder.findRequiredView(source, R.id.id_name_textView, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.id_name_textView, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.id_phone_textView, "field 'mPhoneTextView'");
    target.mPhoneTextView = finder.castView(view, R.id.id_phone_textView, "field 'mPhoneTextView'");
    view = finder.findRequiredView(source, R.id.id_time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.id_time_textView, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    target.mOrderNumberTextView = finder.castView(view, R.id.id_order_number_textView, "field 'mOrderNumberTextView'");
    // The description names both the field and the method because this one view is stored and also
    // given a click handler.
    view = finder.findRequiredView(source, R.id.id_commit_textView, "field 'mRepairCommitTextView' and method 'onClick'");
    target.mRepairCommitTextView = finder.castView(view, R.id.id_commit_textView, "field 'mRepairCommitTextView'");
    // The listener is set on the view that was just looked up, not on the stored field. Debouncing
    // keeps a rapid double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The tapped view is passed through unchanged, so the target's onClick sees the commit
        // text view.
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays attached to the commit
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mRepairAddressTextView = null;
    target.ratingBar = null;
    target.mEvaluationContentTextView = null;
    target.mEvaluationLinearLayout = null;
    target.mRepairDescriptionTextView = null;
    target.mRepairRecyclerView = null;
    target.mMaintainPlanLinearLayout = null;
    target.mRepairTypeTextView = null;
    target.mChildTypeTextView = null;
    target.mDescribeTextView = null;
    target.mFaultRecyclerView = null;
    target.mOrderFrameLayout = null;
    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTextView = null;
    target.mOrderNumberTextView = null;
    target.mRepairCommitTextView = null;
  }
}
