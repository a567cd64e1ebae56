/*
 * Lists charges from ChargeListLoader, lets the user tick several, keeps a running total and pays
 * the selection with Alipay or WeChat Pay. initViews sets up a RecyclerView whose adapter is
 * wrapped to add a payment-method picker as a footer, and then starts the load. Each checkbox
 * change in the adapter calls updateTotalFee, which recomputes the total from the adapter's
 * selection. The pay button turns the selected charges into a JSON array and submits them with the
 * cached total to ChargePresenter. The order info then comes into startPay, and results return
 * through an Alipay listener or a WeChat BaseResp event.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.model.ChargeData;
import com.briviza.mobile.anxin.pay.PayTaskListener;
import com.briviza.mobile.anxin.pay.alipay.AliPay;
import com.briviza.mobile.anxin.pay.alipay.AliPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXPayBean;
import com.briviza.mobile.anxin.pay.wxpay.WXpay;
import com.briviza.mobile.anxin.presenter.ChargeListLoader;
import com.briviza.mobile.anxin.presenter.ChargePresenter;
import com.briviza.mobile.anxin.util.Navigator;
import com.briviza.mobile.anxin.view.ChargeListListener;
import com.briviza.mobile.anxin.view.ChargeView;
import com.briviza.mobile.anxin.widget.DividerItemDecoration;
import com.briviza.mobile.anxin.widget.ListStateView;
import com.briviza.mobile.anxin.widget.UIPaymentView;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;
import me.pelsatix.android.util.ToastUtil;
import me.pelsatix.android.view.recycler.adapter.WrapperAdapter;

import java.util.List;

public class ChargeListActivity extends BaseToolBarActivity
        implements ChargeListListener, ChargeView {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;

    @Bind(R.id.id_bottom_item_view)
    View mBottomItemView;

    private ChargeListAdapter adapter;
    private UIPaymentView paymentView;

    private ChargePresenter payPresenter;

    /**
     * Sum of the money of the selected charges. It is set only by updateTotalFee and is sent with
     * the payment, so it is as current as the last selection change.
     */
    private double totalFee;

    private ListStateView listState;

    private ChargeListLoader loader;

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. The total starts at 0.0, and
     * the list shows its loading state until showCharges is called.
     */
    private void initViews() {
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, 0.0));
        listState = new ListStateView();
        listState.attachView(mRecyclerView);
        listState.setEmptyText(R.string.string_charge_empty_text);
        listState.showLoading();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.ll_divide_vertical_drawable));
        // The payment-method picker is built in code rather than found in the layout. It sits in
        // the list footer, so it scrolls with the items, and it is the view read for the chosen
        // provider.
        paymentView = new UIPaymentView(this);
        paymentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The wrapper holds the charge adapter and appends the picker after the items, so the
        // RecyclerView gets the wrapper, not the charge adapter itself.
        WrapperAdapter wrapper = new WrapperAdapter();
        adapter = new ChargeListAdapter(this);
        adapter.setSelectionListener(this);
        wrapper.setAdapter(adapter);
        wrapper.addFooterView(paymentView);
        mRecyclerView.setAdapter(wrapper);
        payPresenter = new ChargePresenter(this, this);
        // Loading starts last, after adapter, listState and presenter exist, because showCharges
        // and updateTotalFee use them.
        loader = new ChargeListLoader(this, this);
        loader.load();
    }

    @Override
    public void onPayCompleted() {
        EventBus.getDefault().post("pay_success");
        Navigator.showPaySuccess(this);
    }

    @Override
    public void startPay(String payInfo) {
        // Same provider rule as onPayClickEvent: type 1 on the footer picker means Alipay, and
        // anything else means WeChat Pay.
        if (paymentView.getPaymentType() == 1) {
            final AliPayBean payBean = JSONObject.parseObject(payInfo, AliPayBean.class);
            final AliPay aliPay = new AliPay(this);
            aliPay.setmTaskListener(new PayTaskListener() {
                @Override
                public void onPaySuccess(String status, String result) {
                    payPresenter.notifyPaySuccess(payBean.getP_out_trade_no());
                }

                @Override
                public void onPayFailure(String status, String result, String memo) {
                    payPresenter.notifyPayFailure(payBean.getP_out_trade_no());
                }

                @Override
                public void onPayCheck(String status, String intent, String message) {}
            });
            aliPay.startPayTask(payBean);
        } else {
            WXPayBean wxPayBean = JSONObject.parseObject(payInfo, WXPayBean.class);
            WXpay.getInstance(this, wxPayBean.getAppid()).startPayTask(wxPayBean);
        }
    }

    @Override
    public void showCharges(List<ChargeData> chargeItems) {
        // A null or empty result shows the empty text and leaves the bottom bar as it was.
        // Otherwise setItems also clears any earlier selection and recomputes the total, and the
        // bottom bar is made visible.
        if (chargeItems == null || chargeItems.isEmpty()) {
            listState.showEmpty();
        } else {
            listState.showContent();
            adapter.setItems(chargeItems);
            adapter.notifyDataSetChanged();
            mBottomItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTotalFee() {
        // Recomputes from zero on each call instead of adding or subtracting the changed item, so
        // the total stays correct after setItems clears the selection. For example, selected
        // charges of 30.00 and 12.50 give 42.5, which is formatted through the total string
        // resource.
        totalFee = 0;
        SparseArray<ChargeData> array = adapter.getSelectedCharges();
        for (int i = 0; i < array.size(); i++) {
            // keyAt returns the i-th key, which is the item's list position, and get looks up the
            // charge stored under it.
            ChargeData chargeData = array.get(array.keyAt(i));
            totalFee += chargeData.getMoney();
        }
        mTotalFeeTextView.setText(getString(R.string.string_payment_total_text, totalFee));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_list);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BaseResp response) {
        // type 5 is the WeChat pay response
        if (response.getType() == 5) {
            // As on the detail screen, the trade number comes from the WXpay request's extData;
            // errCode 0 is success and any other code is failure.
            final String tradeNo = WXpay.getInstance(this).getReq().extData;
            if (response.errCode == 0) {
                payPresenter.notifyPaySuccess(tradeNo);
                ToastUtil.show(this, R.string.string_pay_success_text);
            } else {
                payPresenter.notifyPayFailure(tradeNo);
                ToastUtil.show(this, R.string.string_pay_failure_text);
            }
        }
    }

    @OnClick(R.id.id_payment_button)
    public void onPayClickEvent(View view) {
        JSONArray chargeItems = new JSONArray();
        SparseArray<ChargeData> array = adapter.getSelectedCharges();
        // With nothing ticked, the user is asked to select an item and nothing is submitted.
        if (array.size() == 0) {
            ToastUtil.show(this, R.string.string_charge_list_select_item_text);
        } else {
            // Items go out in ascending key order, which is list order, because SparseArray keeps
            // its keys sorted.
            for (int i = 0; i < array.size(); i++) {
                ChargeData chargeData = array.get(array.keyAt(i));
                JSONObject itemObject = new JSONObject();
                itemObject.put("subject_id", chargeData.getSubject_id());
                itemObject.put("subject_name", chargeData.getSubject_name());
                itemObject.put("money", chargeData.getMoney());
                itemObject.put("remark", chargeData.getRemark());
                chargeItems.add(itemObject);
            }
            boolean isAliPay = paymentView.getPaymentType() == 1;
            // totalFee is the value last computed by updateTotalFee; it is not recomputed here.
            payPresenter.submitPayment(chargeItems.toJSONString(), isAliPay, false, totalFee);
        }
    }
}
