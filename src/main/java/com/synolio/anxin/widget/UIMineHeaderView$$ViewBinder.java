/*
 * Wires a UIMineHeaderView to its inflated layout. bind looks up seven views by resource id and
 * casts each into the matching field of the target. It attaches debounced click listeners to nine
 * more views: four forward to target.onClick and five to target.startOrderClickTask. unbind clears
 * the seven fields but leaves the listeners in place. The UIMineHeaderView constructor reaches
 * bind through ButterKnife.bind(this, headerView), so source is the inflated header view.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIMineHeaderView$$ViewBinder<T extends UIMineHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and the description string is
   * used only in that error text. So every id listed here must exist in
   * adapter_mine_header_item_view, or constructing the header fails at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    // castView casts to the declared field type, ImageView here. If the layout puts a view of
    // another type at that id, it throws with the same description rather than failing later at a
    // call site.
    target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    target.mNickNameTextView = finder.castView(view, R.id.id_nickname_textView, "field 'mNickNameTextView'");
    view = finder.findRequiredView(source, R.id.id_address_textView, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.id_address_textView, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.id_total_point_textView, "field 'mTotalPointTextView'");
    target.mTotalPointTextView = finder.castView(view, R.id.id_total_point_textView, "field 'mTotalPointTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_textView, "field 'mCheckinTextView'");
    target.mCheckinTextView = finder.castView(view, R.id.id_checkin_textView, "field 'mCheckinTextView'");
    view = finder.findRequiredView(source, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    target.mCheckinDaysTextView = finder.castView(view, R.id.id_checkin_days_textView, "field 'mCheckinDaysTextView'");
    view = finder.findRequiredView(source, R.id.id_total_coupon_textView, "field 'mTotalCouponTextView'");
    target.mTotalCouponTextView = finder.castView(view, R.id.id_total_coupon_textView, "field 'mTotalCouponTextView'");
    // These four header items share one handler, and target.onClick tells them apart by view id.
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not open the same
    // page or send the same analytics event twice.
    view = finder.findRequiredView(source, R.id.id_item_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_coupon_itemView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_point_itemView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_checkin_itemView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order row and its four status entries all share startOrderClickTask, which chooses the
    // order-list page from the id of the tapped view.
    view = finder.findRequiredView(source, R.id.id_order_item_view, "method 'startOrderClickTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderClickTask(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_order_wait_pay_textView, "method 'startOrderClickTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderClickTask(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_order_wait_send_textView, "method 'startOrderClickTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderClickTask(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_order_received_textView, "method 'startOrderClickTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderClickTask(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_order_after_sell_textView, "method 'startOrderClickTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startOrderClickTask(p0);
      }
    });
  }

  /**
   * Only the bound fields are nulled. The click listeners set in bind stay on the views, so a tap
   * after unbind still calls into target; onClick and startOrderClickTask read none of these
   * fields, so they still run.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNickNameTextView = null;
    target.mAddressTextView = null;
    target.mTotalPointTextView = null;
    target.mCheckinTextView = null;
    target.mCheckinDaysTextView = null;
    target.mTotalCouponTextView = null;
  }
}
