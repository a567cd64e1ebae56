/*
 * A vertical LinearLayout that renders an order's action buttons from a list of ActionData and
 * handles their taps. setActions rebuilds one TextView per action and stores that action's
 * JumpData as the view's tag. The shared itemClickListener reads the tag back and, by jump type,
 * calls the OrderDetailView given to setDetailTask, shows a toast or navigates. The "cancel" and
 * "order_refund_cancel" types need setDetailTask to have been called first.
 */
package com.synolio.anxin.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolio.anxin.R;
import com.synolio.anxin.model.ActionData;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.OrderDetailView;

import java.util.List;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

public class UIOrderButtonView extends LinearLayout {

    private Activity activity;
    private LayoutInflater inflater;
    private OrderDetailView detailTask;

    /**
     * One listener serves every button, and all of its input comes from the tag set in
     * createButton. An unknown jump type matches no case and does nothing. A null jump or jump
     * type throws, because a switch on a null String throws NullPointerException.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            JumpData jump = (JumpData) v.getTag();
            switch (jump.getJump_type()) {
                case "cancel":
                    // 取消订单
                    detailTask.showOrderError(jump.getJump_value());
                    break;
                case "alert":
                    // tip弹框
                    ToastUtils.showToast(activity, jump.getJump_value());
                    break;
                case "lookcode":
                    // 查看取货码
                    Navigator.openPayQrCode(activity, jump.getJump_value());
                    break;
                case "customer_service":
                    // 申请售后
                    Navigator.openRefundOrder(activity, jump.getJump_value());
                    break;
                case "order_refund_cancel":
                    // 取消申请
                    detailTask.showMessage(jump.getJump_value());
                    break;
            }
        }
    };

    public UIOrderButtonView(Context context) {
        this(context, null);
    }

    public UIOrderButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIOrderButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The Activity obtained here is used for toasts, navigation and colour lookup, so it is
        // resolved once at construction.
        activity = KeyboardUtils.getActivity(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflated with this as parent but not attached, so the button gets LinearLayout params;
     * setActions adds it. The look depends on ActionData.getType(), while the click behaviour
     * depends on the jump's own type, a separate field.
     */
    private TextView createButton(ActionData data) {
        TextView textView = (TextView) inflater.inflate(R.layout.widget_order_detail_button_item_view,
                this, false);
        textView.setText(data.getText());
        textView.setTag(data.getJump());
        textView.setOnClickListener(itemClickListener);
        if (TextUtils.equals(data.getType(), "lookcode")) {
            // 当前button对应的是取货码
            textView.setBackgroundResource(R.drawable.bg_submit_market);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_button_white);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_gray));
        }
        return textView;
    }

    public void setActions(List<ActionData> actions) {
        // Null or empty input hides the view and returns before removeAllViews, so buttons from an
        // earlier call remain as hidden children.
        if (actions == null || actions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Clearing first makes repeated calls rebuild the list instead of adding to it; for
        // example, three actions always give exactly three children, in list order.
        removeAllViews();
        setVisibility(VISIBLE);
        for (ActionData data : actions) {
            addView(createButton(data));
        }
    }

    public void setDetailTask(OrderDetailView detailTask) {
        this.detailTask = detailTask;
    }
}
