/*
 * Compound LinearLayoutCompat for one booking item. Its seven TextViews and three click handlers
 * are wired by UIBookItemView$$ViewBinder through the @Bind and @OnClick annotations. The handler
 * bodies are empty here.
 */
package com.synolio.anxin.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.synolio.anxin.R;

public class UIBookItemView extends LinearLayoutCompat{
    /**
     * Fields must not be private, because the binder in this package assigns them directly.
     */
    @Bind(R.id.id_store_name_textView)
    TextView mStoreNameTextView;    //酒店名
    @Bind(R.id.id_checkin_date_textView)
    TextView mCheckinDateTextView;  //入住日期
    @Bind(R.id.id_checkout_date_textView)
    TextView mCheckoutDateTextView; //离店日期
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;   //入住天数
    @Bind(R.id.id_room_type_textView)
    TextView mRoomTypeTextView;     //房间类型
    /**
     * Room price and total price have no inline labels, unlike the fields above.
     */
    @Bind(R.id.id_room_price_textView)
    TextView mRoomPriceTextView;
    @Bind(R.id.id_total_price_textView)
    TextView mTotalPriceTextView;

    //点击酒店
    @OnClick(R.id.id_store_item_view)
    public void startPickStoreTask(View view) {

    }

    @OnClick(R.id.id_nowbook_button)
    public void startNowBookTask() {

    }

    //点击入住离店时间
    @OnClick({R.id.id_checkin_itemView,R.id.id_checkout_itemView})
    public void startPickCheckDateTask(View view) {

    }

    /**
     * Passes a null Context to the superclass.
     */
    protected UIBookItemView() {
        super(null);
    }

    public UIBookItemView(Context context) {
        super(context);
    }

    public UIBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
