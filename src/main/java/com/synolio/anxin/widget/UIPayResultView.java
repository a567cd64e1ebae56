/*
 * Builds a pay-result panel for an Activity: the constructor inflates the layout hidden and binds
 * its views, bindPayComplete fills it from a PayComplete and then reveals it, and onClick turns
 * taps into Navigator calls. The order number, the award jump data and the banner image reach
 * onClick from bindPayComplete through the orderSn field and view tags. Taps that read them
 * therefore depend on bindPayComplete having run first. Callers attach getRootView to their own
 * hierarchy.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckinImage;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.PayComplete;
import com.synolio.anxin.navigation.Navigator;
import me.pelsatix.android.glide.GlideHelper;

import java.util.List;

public class UIPayResultView {
    @Bind(R.id.id_order_pay_remark_textView)
    TextView mOrderPayRemarkTextView;
    @Bind(R.id.id_order_pay_itemView)
    View mOrderPayItemView;
    @Bind(R.id.id_order_point_itemView)
    View mOrderPayPointView;
    @Bind(R.id.id_order_award_itemView)
    View mOrderPayAwardView;
    @Bind(R.id.id_order_award_textView)
    TextView mOrderAwardTextView;
    @Bind(R.id.id_order_point_textView)
    TextView mOrderPointTextView;
    @Bind(R.id.id_order_banner_imageView)
    ImageView mOrderBannerImageView;
    @Bind(R.id.id_recommend_title_textView)
    TextView mRecommendTitleTextView;
    @Bind(R.id.id_order_detail_textView)
    TextView mOrderDetailTextView;

    private View rootView;
    private Activity activity;
    private String orderSn;

    public UIPayResultView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        // Because attachToRoot is false, parent only supplies layout params, and the caller must
        // add the returned root itself.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.widget_pay_result_item_view, parent, false);
        // The panel stays GONE until bindPayComplete reveals it, so an unfilled panel is never
        // shown.
        this.rootView.setVisibility(View.GONE);
        ButterKnife.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    public void bindPayComplete(PayComplete payComplete) {
        this.orderSn = payComplete.getOrder_sn();
        mOrderPayRemarkTextView.setText(payComplete.getText());

        // The order-detail link shows only when an order number exists, since tapping it passes
        // orderSn to Navigator.openOrderDetail.
        mOrderDetailTextView.setVisibility(TextUtils.isEmpty(orderSn) ? View.GONE: View.VISIBLE);

        PayComplete.AwardData awardData = payComplete.getLuck_draw();
        // The award row is filled only when there is a draw time, and the row's tag keeps the jump
        // object for onClick. mOrderPayItemView is the shared container made visible when either
        // the award row or the points row has content.
        if (awardData != null && !TextUtils.isEmpty(awardData.luck_draw_time)) {
            mOrderPayAwardView.setTag(awardData.jump);
            mOrderPayItemView.setVisibility(View.VISIBLE);
            mOrderAwardTextView.setText(activity.getString(R.string.string_pay_order_success_award_text, awardData.luck_draw_time));
        } else {
            mOrderPayAwardView.setVisibility(View.GONE);
        }
        // The integral arrives as a string. A null or empty value hides the points row; otherwise
        // the value is formatted into the points text resource.
        if (TextUtils.isEmpty(payComplete.getIntegral())) {
            mOrderPayPointView.setVisibility(View.GONE);
        } else {
            mOrderPayItemView.setVisibility(View.VISIBLE);
            mOrderPointTextView.setText(activity.getString(R.string.string_pay_order_success_point_text, payComplete.getIntegral()));
        }
        CheckinImage slider = payComplete.getSlide();
        // The slide is stored as the banner's tag so onClick can read its jump target. The
        // placeholder drawable shows while Glide loads the image.
        if (slider != null && !TextUtils.isEmpty(slider.getImg())) {
            mOrderBannerImageView.setTag(slider);
            mOrderBannerImageView.setVisibility(View.VISIBLE);

            GlideHelper.loadImageView(Glide.with(activity), slider.getImg(), R.drawable.color_placeholder_drawable, mOrderBannerImageView);
        }
        List<GoodsData> recommendList = payComplete.getIntro_list();
        // Only the recommendation title is toggled here; the list items themselves are not
        // rendered by this class.
        if (recommendList != null && recommendList.size() > 0) {
            mRecommendTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mRecommendTitleTextView.setVisibility(View.GONE);
        }

        rootView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.id_order_detail_textView, R.id.id_order_back_textView,
            R.id.id_order_point_itemView, R.id.id_order_award_itemView,
            R.id.id_order_banner_imageView})
    public void onClick(View view) {
        // Each case reads state left by bindPayComplete: orderSn for the detail link, the JumpData
        // tag on the award row and the CheckinImage tag on the banner.
        switch (view.getId()) {
            case R.id.id_order_detail_textView:
                Navigator.openOrderDetail(activity, orderSn);
                break;
            case R.id.id_order_back_textView:
                Navigator.openMain(activity);
                break;
            case R.id.id_order_point_itemView:
                Navigator.openPoints(activity);
                break;
            case R.id.id_order_award_itemView:
                Navigator.handleJump(activity, (JumpData) view.getTag());
                break;
            case R.id.id_order_banner_imageView:
                CheckinImage imageItem = (CheckinImage) view.getTag();
                Navigator.handleJump(activity, imageItem.getJump());
                break;
        }
    }
}
