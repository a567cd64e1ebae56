/*
 * Shows the bills returned by BillListPresenter in a pull-to-refresh list and pays for all of them
 * in one go. It sums their money into a total shown with a ￥ prefix and two decimals. A tap on the
 * payment button sends the bill ids as a JSON array, together with the payment type and total, to
 * the presenter. Its showMessage reply carries an order JSON that is parsed as an Alipay or WeChat
 * Pay bean according to mPaymentType. The order number kept from that bean is returned to the
 * presenter when PayManager reports the outcome through onPayResult.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PayCostAdapter;
import com.synolio.anxin.model.PayCostData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.pay.PayManager;
import com.synolio.anxin.pay.PayResult;
import com.synolio.anxin.pay.wxpay.WXPay;
import com.synolio.anxin.payment.AliPayBean;
import com.synolio.anxin.payment.AliPayTask;
import com.synolio.anxin.payment.WXPayBean;
import com.synolio.anxin.presenter.BillListPresenter;
import com.synolio.anxin.view.PayCostView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.log.LogUtil;

public class PayCostFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        PayManager.IPayCallback,
        PayCostView,
        StateViewHelper.OnStateClickListener {

    private StateViewHelper stateHelper;
    private PayCostAdapter adapter;

    /**
     * Last list received by either showCosts overload; it stays null until the first one arrives,
     * and requestPayment treats null as nothing to pay.
     */
    private List<PayCostData> bills;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLaytout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_payment_button)
    TextView mPaymentButton;
    @Bind(R.id.id_linearLayout)
    LinearLayout mLinearLayout;

    private BillListPresenter mPresenter;

    // 1 = Alipay, otherwise WeChat Pay
    private int mPaymentType = 1;
    /**
     * Order number parsed in showMessage; onPayResult hands it to the presenter, so it is null if
     * a result arrives before any payment config.
     */
    private String mOrderNo;
    /**
     * Sent to requestPayConfig; it is set from mPaymentType in onViewCreated and again in
     * showCostCount.
     */
    private boolean isAliPay;
    /**
     * Sum of getMoney over bills, recomputed on each showCosts; it feeds the total text, the
     * payment request string and the result screen.
     */
    private float totalFee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateHelper = new StateViewHelper();
        stateHelper.setStateClickListener(this);

        // Registers for Alipay and WeChat Pay results; paired with removeObserver in
        // onDestroyView.
        PayManager.getInstance().addObserver(this);

        //init presenter.
        mPresenter = new BillListPresenter(getActivity(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_cost, container , false);
        // Fills the @Bind fields from this layout, which onViewCreated then uses.
        ButterKnife.bind(this , view);
        return view;
    }

    @Override
    public void onDestroyView() {
        //remove register
        PayManager.getInstance().removeObserver(this);

        // Clears the bound views after the payment observer is removed.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Each refresh reloads the whole list; the presenter answers through one of the showCosts
        // overloads.
        mPresenter.loadList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLaytout.setOnRefreshListener(this);

        stateHelper.attachTo(mLinearLayout);
        // The empty state stays visible until the first list arrives.
        stateHelper.showEmpty();

        //layout manager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        //adapter
        adapter = new PayCostAdapter(getActivity(), this);
        mRecyclerView.setAdapter(adapter);

        // isAliPay mirrors mPaymentType == 1; showCostCount keeps both in step.
        isAliPay = mPaymentType == 1;
        // Requests the bills as soon as the views and adapter exist.
        onRefresh();
    }

    //显示消费物业账单列表
    @Override
    public void showCosts(List<PayCostData> costList, boolean isEnd) {

        bills = costList;
        // Stops the spinner started by a swipe.
        mRefreshLaytout.setRefreshing(false);

        // The same list is handed to the adapter through both setItems and setCostList before one
        // full redraw.
        adapter.setItems(costList);
        adapter.setCostList(costList);
        adapter.notifyDataSetChanged();

        // An empty adapter puts the helper in its loading state; otherwise the list content is
        // shown.
        if (adapter.isEmpty()) {
            stateHelper.showLoading();
        } else {
            stateHelper.showContent();
        }

        //计算总费用
        totalFee = 0;
        for (PayCostData bean:bills) {
            // Example: bills of 12.5 and 30 give 42.5, shown as ￥42.50.
            totalFee += bean.getMoney();
        }

        mTotalFeeTextView.setText(String.format("￥%.2f", totalFee));
    }

    @Override
    public void showCosts(List<PayCostData> costList) {
        // Updates only the total; the adapter, spinner and state view keep what they showed.
        bills = costList;
        //计算总费用
        totalFee = 0;
        for (PayCostData bean:bills) {
            totalFee += bean.getMoney();
        }

        mTotalFeeTextView.setText(String.format("￥%.2f", totalFee));
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading() {
        // Logs a debug line, posts the "paySuccess" event for other subscribers and reloads the
        // bills.
        LogUtil.debug("投递成功");
        EventBus.getInstance().postEvent("paySuccess");
        mPresenter.loadList();
    }


    @Override
    public void hideLoading() {

        // Reloads the bills.
        mPresenter.loadList();
    }

    @Override
    public void showCostCount(int paymentType) {
        this.mPaymentType = paymentType;
        // One value drives both the requestPayConfig flag and the bean type parsed in showMessage.
        this.isAliPay = paymentType == 1;
    }

    @Override
    public void showCostError(int errorCode, String errorMsg) {
        // The message text itself is the argument given to deleteBill.
        mPresenter.deleteBill(errorMsg);
    }

    @Override
    public void onStateClick(View view, int state) {

        // A tap on the state view resets it to empty and reloads.
        stateHelper.showEmpty();
        mPresenter.loadList();
    }

    //支付宝 & 微信支付 回调结果
    @Override
    public void onPayResult(PayResult result) {

        if (result.isSuccess()) {
            // On success the result screen opens with the current total, and the order number is
            // then reported to the presenter.
            Navigator.openPayResult(getActivity(), "", totalFee);

            mPresenter.handleRecharge(mOrderNo);
        } else {

            // On failure the presenter is told to cancel that order before the toast appears.
            mPresenter.handleCancelPay(mOrderNo);

            ToastUtils.showToastRes(getActivity(), R.string.string_pay_failure_text);
        }

    }

    @OnClick(R.id.id_payment_button)
    public void onClick() {
        requestPayment();
    }

    private void requestPayment() {

        // A null or empty bill list stops here with a toast, so the presenter is never called.
        if (bills == null || bills.size() == 0) {
            ToastUtils.showToastRes(getActivity(), R.string.string_pay_cost_bill_ids_null_text);
            return;
        }
        //收集订单id
        List<String> billList = new ArrayList<>();
        // Example: bills with ids a and b produce the JSON text ["a","b"].
        for (PayCostData bean:bills) {
            billList.add(bean.getId());
        }

        //订单id转json
        Gson gson = new Gson();
        String billIds = gson.toJson(billList);

        // The total goes through Float.toString, so 42.5 is sent as "42.5" rather than in the
        // two-decimal display form.
        mPresenter.requestPayConfig(billIds, isAliPay, true, "" + totalFee);
    }


    @Override
    public void showMessage(String errorMsg) {

        // Here errorMsg holds the payment config JSON; mPaymentType, not isAliPay, picks the bean
        // class.
        if (mPaymentType == 1) {
            AliPayBean alipayBean = JSON.parseObject(errorMsg, AliPayBean.class);
            // Kept so that onPayResult can report this order.
            mOrderNo = alipayBean.getP_out_trade_no();

            new AliPayTask(this.getActivity()).startPayTask(alipayBean);

        } else {
            WXPayBean wxPayBean =  JSON.parseObject(errorMsg, WXPayBean.class);
            mOrderNo = wxPayBean.getOut_trade_no();

            // WeChat Pay is set up with the app id taken from the same bean.
            WXPay.getInstance(this.getActivity(), wxPayBean.getAppid()).startPayTask(wxPayBean);

        }
    }

}
