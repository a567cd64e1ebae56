/*
 * Shows one order and handles its pay, cancel and refund-cancel actions. onCreate takes the order
 * id from the intent, registers with the app EventBus and builds a RecyclerView whose MergeAdapter
 * stacks an address header, a goods section adapter and a detail footer. The presenter then loads
 * the order and calls showOrderDetail, or onError2 when loading fails. A StateViewHelper over the
 * list switches between empty, loading, error and content states, and a tap on its state view
 * reloads. A refund event closes the screen, and the bus listener is removed in onDestroy.
 */
package com.synolio.anxin.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.OrderGoodsAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.OrderDetailPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.view.OrderDetailView;
import com.synolio.anxin.widget.StateViewHelper;
import com.synolio.anxin.widget.UIAddressView;
import com.synolio.anxin.widget.UIOrderDetailView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.adapter.MergeAdapter;

/**
 * 订单详情--activity
 */
public class OrderDetailActivity extends BaseToolBarActivity implements EventListener, OrderDetailView,
        StateViewHelper.OnStateClickListener {
    private OrderDetailPresenter orderPresenter;
    private UIAddressView addressView;
    private UIOrderDetailView orderDetailView;
    private OrderGoodsAdapter goodsAdapter;
    /**
     * Created and attached in initViews before the first loadOrderDetail call, so the load
     * callbacks find it set.
     */
    private StateViewHelper statusLayout;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_bottom_item_view)
    LinearLayout mBottomView;

    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;

    @Bind(R.id.id_save_money_textView)
    TextView mSaveMoneyTextView;

    @Bind(R.id.id_now_pay_button)
    Button mNowPayButton;

    /**
     * Starts as the "id" extra.
     */
    private String orderId;// 订单id

    /**
     * Order number stored by showMessage for the cancel-refund dialog.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");// 订单id
        // Registered before initViews starts the first load and removed in onDestroy, so the bus
        // stops calling back into a destroyed activity.
        EventBus.getInstance().addListener(this);
        initViews();
    }

    private void initViews() {
        statusLayout = new StateViewHelper();
        statusLayout.attachTo(mRecyclerView);
        statusLayout.setStateClickListener(this);
        statusLayout.showEmpty();

        // RecyclerView的设置
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // Items appear in the order they are added: the address view first, then the goods rows,
        // then the detail footer.
        MergeAdapter concatAdapter = new MergeAdapter();
        mRecyclerView.setAdapter(concatAdapter);
        // 地址信息
        addressView = new UIAddressView(this);
        concatAdapter.addView(addressView);
        // 订单商品信息
        goodsAdapter = new OrderGoodsAdapter(this);
        concatAdapter.addAdapter(goodsAdapter);
        // 订单详情信息
        orderDetailView = new UIOrderDetailView(this, mRecyclerView);
        orderDetailView.setDetailTask(this);
        concatAdapter.addView(orderDetailView.getFooterView());

        orderPresenter = new OrderDetailPresenter(this, this);
        orderPresenter.loadOrderDetail(orderId);// 加载订单详情
    }

    @Override
    public void showLoading() {
        // 返回上一页
        onBackPressed();
    }

    @Override
    public void onStateClick(View v, int id) {
        // Returns to the empty state before retrying, the same state initViews shows before the
        // first load.
        statusLayout.showEmpty();
        orderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetail result) {
        // A null result puts the helper into its loading state and leaves the content hidden.
        if (result == null) {
            statusLayout.showLoading();
        } else {
            orderDetailView.bindDetail(result);
            // 订单总额信息
            mTotalFeeTextView.setText(String.format("\uffe5%.2f", result.getPay_fee()));
            mSaveMoneyTextView.setText(getString(R.string.string_order_detail_save_money_text, result.getSave_money()));

            // 地址信息展示
            if (result.is_self()) {
                addressView.bindDepot(result.getDepot());
            } else {
                addressView.bindCustomer(result.getCustomer());
            }

            // 订单商品信息
            List<GoodsData> goodList = result.getGoods_list();
            List<SectionData> sections = new ArrayList<>();
            sections.add(new SectionData("_title", result.getDepot()));
            for (GoodsData goods : goodList) {
                sections.add(new SectionData("_value", goods));
            }
            goodsAdapter.setItems(sections);
            goodsAdapter.notifyDataSetChanged();

            // 获取支付信息
            if (result.getPay() != null) {
                mNowPayButton.setTag(result.getPay().getJump());
                mBottomView.setVisibility(View.VISIBLE);
            } else {
                mBottomView.setVisibility(View.GONE);
            }
            // Content is shown only after the detail, totals, address and goods have all been
            // bound.
            statusLayout.showContent();
        }
    }

    @Override
    public void showMessage(String orderSn) {
        // Stored first because the dialog's positive button reads orderSn at click time; id 1000
        // selects the cancel-refund dialog in onCreateDialog.
        this.orderSn = orderSn;
        showDialog(1000);
    }

    /**
     * Activity-managed dialogs are created once per id and reused; the click handler reads orderSn
     * at click time, so later changes still apply.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 1000:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.string_order_detail_cancel_refund_text);
                builder.setPositiveButton(R.string.string_person_quan_list_delete_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Sends the presenter a one-key JSON object holding the stored
                                // order number under order_sn.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("order_sn", orderSn);
                                orderPresenter.cancelRefund(jsonObject.toString());
                            }
                        });
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(R.string.string_repair_cancel_order_no_text, null);
                dialog = builder.create();
                break;
            default:
                // Any other id falls back to the Activity implementation.
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public void onEvent(String type, Object data) {
        // Only the refund event closes this screen and other types are ignored; type must be
        // non-null or equals throws.
        if (type.equals("refund")) {
            finish();
        }
    }

    @Override
    public void onError2(Throwable e) {
        statusLayout.showError();
    }

    @Override
    public void hideLoading() {
        // 取消订单成功，Toast文字提示，并返回上一页
        ToastUtils.showToastRes(this, R.string.string_order_detail_cancel_order_success_text);
        onBackPressed();
    }

    @OnClick(R.id.id_now_pay_button)
    public void onNowPayOrderTask(View view) {
        // Opens payment by orderId, logs the click, then finishes so that this detail screen is
        // not left beneath the payment screen.
        Navigator.openPayOrder(this, orderId);
        Analytics.getInstance().onEvent(this, "click_Orderlist_pay");
        finish();
    }

    /**
     * 取消订单
     */
    @Override
    public void showOrderError(String orderId) {
        // Deletes the order whose id is passed in, not the field orderId, and records the
        // cancel-order analytics event.
        orderPresenter.deleteOrder(orderId);
        Analytics.getInstance().onEvent(this, "click_Orderdetails_cancelorder");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate.
        EventBus.getInstance().removeListener(this);
    }

}
