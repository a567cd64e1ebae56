/*
 * Looks up each view of a UIPayResultView by resource id and stores it in the matching
 * package-visible field. Taps on five of those views are routed to the target's single onClick
 * method. bind needs a source whose layout holds all nine field views plus the back view, because
 * every lookup uses findRequiredView. unbind clears the nine fields but leaves the click listeners
 * set on the views.
 */
package com.synolio.anxin.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class UIPayResultView$$ViewBinder<T extends UIPayResultView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, and the quoted description
        // names the field in the error. castView then converts the found View to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.id_order_pay_remark_textView, "field 'mOrderPayRemarkTextView'");
        target.mOrderPayRemarkTextView = finder.castView(view, R.id.id_order_pay_remark_textView, "field 'mOrderPayRemarkTextView'");
        view = finder.findRequiredView(source, R.id.id_order_pay_itemView, "field 'mOrderPayItemView'");
        // The pay, point and award rows are stored as plain View fields, so they need no cast
        // step.
        target.mOrderPayItemView = view;
        view = finder.findRequiredView(source, R.id.id_order_point_itemView, "field 'mOrderPayPointView' and method 'onClick'");
        target.mOrderPayPointView = view;
        // DebouncingOnClickListener drops taps that arrive too soon after one it has already
        // handled, so a quick double tap starts only one navigation. Every listener here forwards
        // the tapped view itself, which lets onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_order_award_itemView, "field 'mOrderPayAwardView' and method 'onClick'");
        target.mOrderPayAwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_order_award_textView, "field 'mOrderAwardTextView'");
        target.mOrderAwardTextView = finder.castView(view, R.id.id_order_award_textView, "field 'mOrderAwardTextView'");
        view = finder.findRequiredView(source, R.id.id_order_point_textView, "field 'mOrderPointTextView'");
        target.mOrderPointTextView = finder.castView(view, R.id.id_order_point_textView, "field 'mOrderPointTextView'");
        view = finder.findRequiredView(source, R.id.id_order_banner_imageView, "field 'mOrderBannerImageView' and method 'onClick'");
        target.mOrderBannerImageView = finder.castView(view, R.id.id_order_banner_imageView, "field 'mOrderBannerImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_recommend_title_textView, "field 'mRecommendTitleTextView'");
        target.mRecommendTitleTextView = finder.castView(view, R.id.id_recommend_title_textView, "field 'mRecommendTitleTextView'");
        view = finder.findRequiredView(source, R.id.id_order_detail_textView, "field 'mOrderDetailTextView' and method 'onClick'");
        target.mOrderDetailTextView = finder.castView(view, R.id.id_order_detail_textView, "field 'mOrderDetailTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view has a click handler but no field, so it is looked up without being stored,
        // and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.id_order_back_textView, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to its views. The listeners set in bind
        // still capture the target.
        target.mOrderPayRemarkTextView = null;
        target.mOrderPayItemView = null;
        target.mOrderPayPointView = null;
        target.mOrderPayAwardView = null;
        target.mOrderAwardTextView = null;
        target.mOrderPointTextView = null;
        target.mOrderBannerImageView = null;
        target.mRecommendTitleTextView = null;
        target.mOrderDetailTextView = null;
    }
}
