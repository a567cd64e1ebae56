/*
 * Shows a payment screen for one fee kind, chosen by the paymentType intent extra, works out the
 * amount, and sends it to the presenter for payment by Alipay or WeChat. onCreate binds the stubs
 * and registers with EventBus. setupFeeItems then inflates at most one fee stub and wraps it in a
 * small inner item class whose controls call back into the activity's update methods. Those
 * methods write the shared totalFee and the total label, while subjectId and subjectName carry the
 * fee subject. The presenter answers through startPayment and onPayFinished, and WeChat results
 * arrive as BaseResp events.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.briviza.mobile.anxin.app.AppManager;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.event.EventMessage;
import com.briviza.mobile.anxin.model.BalanceData;
import com.briviza.mobile.anxin.model.CheckinData;
import com.briviza.mobile.anxin.model.RoomCheckData;
import com.briviza.mobile.anxin.model.RoomData;
import com.briviza.mobile.anxin.model.UserData;
import com.briviza.mobile.anxin.pay.PayTaskListener;
import com.briviza.mobile.anxin.pay.alipay.AliPay;
import com.briviza.mobile.anxin.pay.alipay.AliPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXpay;
import com.briviza.mobile.anxin.presenter.ChargePresenter;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.view.ChargeView;
import com.briviza.mobile.anxin.widget.ComputeEditText;
import com.briviza.mobile.anxin.widget.ItemGridLayout;
import com.briviza.mobile.anxin.widget.UIPaymentView;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;
import me.pelsatix.android.log.LogUtils;
import me.pelsatix.android.util.ToastUtils;

public class PaymentActivity extends BaseToolBarActivity implements ChargeView {

    /**
     * Bound fields here and in the inner classes are not private because the binders in this
     * package assign them directly.
     */
    @Bind(R.id.id_room_fee_item_view)
    ViewStub mRoomViewStub;
    @Bind(R.id.id_water_fee_item_view)
    ViewStub mWaterViewStub;
    @Bind(R.id.id_compensation_item_view)
    ViewStub mCompensationViewStub;
    @Bind(R.id.id_network_fee_item_view)
    ViewStub mNetworkViewStub;
    @Bind(R.id.id_electric_fee_item_view)
    ViewStub mElectricViewStub;

    @Bind(R.id.id_payment_name_textView)
    TextView mPaymentNameTextView;
    @Bind(R.id.id_payment_roomNo_textView)
    TextView mPaymentRoomNoTextView;
    @Bind(R.id.id_payment_item_view)
    UIPaymentView mPaymentView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;

    /**
     * 房间费用租期价格
     */
    private double roomCyclePrice;

    /**
     * 费用合计
     */
    private double totalFee;

    /**
     * Values are 0 room, 1 water, 2 compensation, 3 network and 4 electric; any other value
     * inflates no item.
     */
    private int paymentType;

    /**
     * Sent with the payment. It is set per fee kind in setupFeeItems and, for water, replaced when
     * the hot or cold option changes; compensation never assigns it.
     */
    private String subjectId;

    private String subjectName;

    private CheckinData checkinInfo;

    /**
     * Only the item matching paymentType is created and the rest stay null, so each update method
     * may run only for its own fee kind.
     */
    private RoomFeeItemView roomFeeItem;
    private WaterFeeItemView waterFeeItem;
    private NetworkFeeItemView networkFeeItem;
    private ElectricFeeItemView electricFeeItem;
    private CompensationFeeItemView compensationItem;

    private ChargePresenter presenter;

    /**
     * Copies the clicked grid item's tag and label onto the fee text view so updateWaterTotal can
     * parse the amount from that tag. Only WaterFeeItemView registers this listener, and clicks
     * arrive after setupFeeItems has stored waterFeeItem.
     */
    private View.OnClickListener waterItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            waterFeeItem.mWaterFeeTextView.setTag(textView.getTag());
            waterFeeItem.mWaterFeeTextView.setText(textView.getText());

            // 重新计算水费
            updateWaterTotal();
        }
    };

    /**
     * Same pattern as the water listener; updateElectricTotal parses the copied tag.
     */
    private View.OnClickListener electricItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            electricFeeItem.mElectricFeeTextView.setTag(textView.getTag());
            electricFeeItem.mElectricFeeTextView.setText(textView.getText());

            // 重新计算电费
            updateElectricTotal();
        }
    };

    /**
     * Creates the presenter first so later callbacks have it, then reads the room check data from
     * AppManager. ViewStub.inflate replaces a stub with its layout and works only once per stub,
     * so this method must run once per activity.
     */
    private void setupFeeItems() {

        presenter = new ChargePresenter(this, this);

        RoomCheckData checkData = AppManager.getInstance().getRoomCheckData();
        checkinInfo = checkData.getInfo();

        if (paymentType == 0) {
            BalanceData balance = checkData.getRoomfee();
            subjectId = balance.getSubject_id();
            subjectName = balance.getSubject_name();

            // Room fee: the subject comes from the room fee balance, and the total is the count
            // times the cycle price.
            roomFeeItem = new RoomFeeItemView(mRoomViewStub.inflate());
            roomCyclePrice = checkinInfo.getCycle_price();

            roomFeeItem.mRoomCycleTypeTextView.setText(checkinInfo.getCycle_type());
            roomFeeItem.mRoomCyclePriceTextView.setText(String.format("", roomCyclePrice));

            updateRoomTotal();
        } else if (paymentType == 1) {
            // Water starts on the hot option, with small amounts shown and the hot subject used,
            // which matches WaterFeeItemView's initial selectedTypeView.
            waterFeeItem = new WaterFeeItemView(mWaterViewStub.inflate());
            waterFeeItem.mWaterGridLayout.showSmallAmounts();

            // 保存热水科目
            BalanceData hot = checkData.getHot_water_fee();
            // Each option keeps its BalanceData in its tag so saveSelectedSubject can switch the
            // subject on click.
            waterFeeItem.mWaterHotTextView.setTag(hot);

            // 保存冷水科目
            BalanceData cold = checkData.getCold_water_fee();
            waterFeeItem.mWaterColdTextView.setTag(cold);

            hot = checkData.getHot_water_fee();
            subjectId = hot.getSubject_id();
            subjectName = hot.getSubject_name();

            updateWaterTotal();
        } else if (paymentType == 2) {
            // Compensation only inflates its layout; no subject or total is set.
            compensationItem = new CompensationFeeItemView(mCompensationViewStub.inflate());
        } else if (paymentType == 3) {
            BalanceData balance = checkData.getInternet();
            subjectId = balance.getSubject_id();
            subjectName = balance.getSubject_name();

            networkFeeItem = new NetworkFeeItemView(mNetworkViewStub.inflate());

            CheckinData.NetworkData info = checkinInfo.getInternet_fee_info();
            // Day and month prices are stored as Double tags; updateNetworkTotal reads the tag of
            // the selected option, which starts as the day option.
            networkFeeItem.mNetworkDayTextView.setTag(Double.valueOf(info.getDay_price()));
            networkFeeItem.mNetworkMonthTextView.setTag(Double.valueOf(info.getMonth_price()));

            updateNetworkTotal();
        } else if (paymentType == 4) {
            BalanceData balance = checkData.getElectric();
            subjectId = balance.getSubject_id();
            subjectName = balance.getSubject_name();

            electricFeeItem = new ElectricFeeItemView(mElectricViewStub.inflate());
            // Electric uses the grid's alternate amount set; the total comes from the fee text
            // view's tag.
            electricFeeItem.mElectricGridLayout.showAltAmounts();

            updateElectricTotal();
        }
    }

    private void showUserInfo() {
        UserData userData = AppManager.getInstance().getUserData();
        RoomData roomData = AppManager.getInstance().getRoomData();

        mPaymentNameTextView.setText(userData.getNickname());
        mPaymentRoomNoTextView.setText(roomData.getText());
    }

    private void updateRoomTotal() {
        // Example: a count of 3 at a cycle price of 1500.0 gives 4500.0. This runs at setup and on
        // each count edit.
        int day = roomFeeItem.mRoomDateEditText.getBuyCount();
        totalFee = day * roomCyclePrice;
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    private void updateWaterTotal() {
        // Parses the tag set by waterItemClickListener through toString and Double.valueOf, so the
        // tag must be non-null numeric text; a tag of 50 gives 50.0.
        totalFee = Double.valueOf(waterFeeItem.mWaterFeeTextView.getTag().toString());
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    private void updateNetworkTotal() {
        int day = networkFeeItem.mRoomDateEditText.getBuyCount();
        // The price is the selected option's Double tag, round-tripped through toString; a count
        // of 30 at a day price of 2.0 gives 60.0.
        double price = Double.valueOf(networkFeeItem.selectedCycleView.getTag().toString());
        totalFee = day * price;

        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
        networkFeeItem.mNetworkCyclePriceTextView.setText(String.format("", price));
    }

    private void updateElectricTotal() {
        // Same tag-parsing rule as the water total, using the tag copied by
        // electricItemClickListener.
        totalFee = Double.valueOf(electricFeeItem.mElectricFeeTextView.getTag().toString());
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up its ids, and binding must come
        // before setupFeeItems inflates the bound stubs.
        setContentView(R.layout.activity_payment);

        ButterKnife.bind(this);
        // Unregistered in onDestroy so the bus stops calling and holding this activity.
        EventBus.getDefault().register(this);

        // A missing extra defaults to 0, the room fee.
        paymentType = getIntent().getIntExtra("paymentType", 0);

        setupFeeItems();
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each BaseResp posted while this activity is
     * registered.
     */
    public void onEventMainThread(BaseResp baseResp) {
        // 5: WeChat pay response
        if (baseResp.getType() == 5) {
            // The order number comes from the extData of the request held by the WXpay instance.
            // errCode 0 is reported as success and any other code as failure.
            String out_trade_no = WXpay.getInstance(PaymentActivity.this).getReq().extData;
            if (baseResp.errCode == 0) {
                presenter.notifyPaySuccess(out_trade_no);
                ToastUtils.show(this, R.string.string_pay_success_text);
            } else {
                presenter.notifyPayFailure(out_trade_no);
                ToastUtils.show(this, R.string.string_pay_failure_text);
            }
        }
    }

    @OnClick(R.id.id_payment_button)
    public void onPayClickEvent() {
        // Sends a one-entry array with the current subject, totalFee and an empty remark; totalFee
        // holds whatever the last update method computed.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("subject_id", subjectId);
        object.put("subject_name", subjectName);
        object.put("money", totalFee);
        object.put("remark", "");
        array.add(object);

        // Selector type 1 means Alipay; any other value is treated as WeChat here and again in
        // startPayment.
        boolean isAliPay = mPaymentView.getPaymentType() == 1;
        presenter.submitPayment(array.toJSONString(), isAliPay, true, totalFee);
    }

    @Override
    public void startPayment(String response) {
        // The selector is read again here instead of reusing the choice made at submit, so the
        // response is parsed for whatever is selected when it arrives.
        if (mPaymentView.getPaymentType() == 1) {
            final AliPayBean aliPayBean = JSON.parseObject(response, AliPayBean.class);
            final AliPay aliPay = new AliPay(this);
            aliPay.setmTaskListener(new PayTaskListener() {
                @Override
                public void onPaySuccess(String out_trade_no, String resultStatus) {
                    // Both callbacks report the order number from the parsed bean, not the
                    // out_trade_no argument.
                    presenter.notifyPaySuccess(aliPayBean.getP_out_trade_no());
                }

                @Override
                public void onPayFailure(String out_trade_no, String resultStatus, String memo) {
                    presenter.notifyPayFailure(aliPayBean.getP_out_trade_no());
                }

                @Override
                public void onPayCheck(String out_trade_no, String resultStatus, String memo) {

                }
            });
            aliPay.startPayTask(aliPayBean);
        } else {
            WXPayBean payBean = JSON.parseObject(response, WXPayBean.class);
            // The result is handled in onEventMainThread when a BaseResp of type 5 is posted.
            WXpay.getInstance(this, payBean.getAppid()).startPayTask(payBean);
        }
    }

    @Override
    public void onPayFinished() {
        LogUtils.e("");

        // The message is posted before finishPayment runs, so subscribers receive it while this
        // activity still exists.
        EventBus.getDefault().post(new EventMessage<>("pay_success"));
        Navigator.finishPayment(this);
    }

    /**
     * Wraps the inflated room layout; as the count field's text listener, it recomputes the room
     * total on every edit.
     */
    class RoomFeeItemView implements ComputeEditText.OnTextChangedListener {

        @Bind(R.id.id_room_cycle_textView)
        TextView mRoomCycleTypeTextView;
        @Bind(R.id.id_room_price_textView)
        TextView mRoomCyclePriceTextView;

        @Bind(R.id.id_room_fee_date_textView)
        ComputeEditText mRoomDateEditText;

        RoomFeeItemView(View view) {
            ButterKnife.bind(this, view);
            mRoomDateEditText.setOnTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence input) {
            updateRoomTotal();
        }
    }

    /**
     * Wraps the inflated water layout. The hot and cold options choose the fee subject and the
     * amount grid, and grid clicks go to waterItemClickListener.
     */
    class WaterFeeItemView {

        @Bind(R.id.id_water_fee_textView)
        TextView mWaterFeeTextView;
        @Bind(R.id.id_water_type_textView)
        TextView mWaterTypeTextView;

        @Bind(R.id.id_water_hot_type_textView)
        CheckedTextView mWaterHotTextView;
        @Bind(R.id.id_water_cold_type_textView)
        CheckedTextView mWaterColdTextView;

        @Bind(R.id.id_balance_grid_layout)
        ItemGridLayout mWaterGridLayout;

        CheckedTextView selectedTypeView;

        WaterFeeItemView(View view) {
            ButterKnife.bind(this, view);
            selectedTypeView = mWaterHotTextView;
            mWaterGridLayout.setOnItemClickListener(waterItemClickListener);
        }

        void saveSelectedSubject() {
            // A null tag leaves the previous subject in place.
            BalanceData balance = (BalanceData) selectedTypeView.getTag();
            if (balance != null) {
                subjectId = balance.getSubject_id();
                subjectName = balance.getSubject_name();
            }
        }

        @OnClick({R.id.id_water_hot_type_textView, R.id.id_water_cold_type_textView})
        void onClickEvent(CheckedTextView view) {
            // The old option is unchecked only when the selection changes, so a repeat click on
            // the current option does not uncheck it.
            if (view != selectedTypeView) {
                view.setChecked(true);
                if (selectedTypeView != null)
                    selectedTypeView.setChecked(false);
            }

            selectedTypeView = view;
            mWaterTypeTextView.setText(view.getText());

            // 保存科目信息
            saveSelectedSubject();

            // Hot shows the small amount set and cold shows the large one.
            if (selectedTypeView == mWaterHotTextView) {
                mWaterGridLayout.showSmallAmounts();
            } else {
                mWaterGridLayout.showLargeAmounts();
            }
        }
    }

    /**
     * Wraps the inflated network layout. The day and month options pick which stored price is
     * used, and both count edits and option clicks recompute the total.
     */
    class NetworkFeeItemView implements ComputeEditText.OnTextChangedListener {

        @Bind(R.id.id_network_cycle_textView)
        TextView mNetworkCycleTypeTextView;
        @Bind(R.id.id_network_price_textView)
        TextView mNetworkCyclePriceTextView;

        @Bind(R.id.id_network_fee_date_textView)
        ComputeEditText mRoomDateEditText;

        @Bind(R.id.id_network_day_type_textView)
        CheckedTextView mNetworkDayTextView;
        @Bind(R.id.id_network_month_type_textView)
        CheckedTextView mNetworkMonthTextView;

        CheckedTextView selectedCycleView;

        NetworkFeeItemView(View view) {
            ButterKnife.bind(this, view);
            // Starts on the day option, so the first total uses the day price.
            selectedCycleView = mNetworkDayTextView;
            mRoomDateEditText.setOnTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence input) {
            updateNetworkTotal();
        }

        @OnClick({R.id.id_network_day_type_textView, R.id.id_network_month_type_textView})
        void onClickEvent(CheckedTextView view) {
            if (view != selectedCycleView) {
                view.setChecked(true);
                if (selectedCycleView != null)
                    selectedCycleView.setChecked(false);
            }

            selectedCycleView = view;
            mNetworkCycleTypeTextView.setText(view.getText());
            updateNetworkTotal();
        }
    }

    /**
     * Only binds the compensation layout and keeps no views.
     */
    class CompensationFeeItemView {

        CompensationFeeItemView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the inflated electric layout; grid clicks go to electricItemClickListener, which sets
     * the amount.
     */
    class ElectricFeeItemView {

        @Bind(R.id.id_electric_fee_textView)
        TextView mElectricFeeTextView;

        @Bind(R.id.id_electric_grid_layout)
        ItemGridLayout mElectricGridLayout;

        ElectricFeeItemView(View view) {
            ButterKnife.bind(this, view);
            mElectricGridLayout.setOnItemClickListener(electricItemClickListener);
        }
    }
}
