/*
 * Shows the outcome of a payment and a list of recommended goods. onCreate binds the views and
 * builds one RecyclerView whose DelegateAdapter holds a result header and then the
 * recommendations. It reads the order id and amount from the intent, calls the presenter's
 * payOrder and registers on the event bus. showPayComplete fills the header and list, or leaves
 * the screen when the result is null. A "coldWaterDialog" event shows a dialog with a shifted
 * expiry date and calls payOrder again with the same id and amount. The listener is removed in
 * onDestroy.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RecommendGoodsAdapter;
import com.synolio.anxin.adapter.SingleViewAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.PayComplete;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.presenter.PayCompletePresenter;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.PayCompleteView;
import com.synolio.anxin.widget.UIPayResultView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayResultActivity extends BaseToolBarActivity implements EventListener, PayCompleteView {

    private String orderId;
    /**
     * Amount from the "data" float extra; it is 0.0f when the extra is absent.
     */
    private float money;
    private PayCompletePresenter presenter;

    private UIPayResultView payResultView;
    private RecommendGoodsAdapter recommendAdapter;

    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * setup RecyclerView
     */
    private void setupRecyclerView() {

        // Pull-to-refresh is turned off; the layout only wraps the list.
        mRefreshLayout.setEnabled(false);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps view type 0 at 10 pooled views; other view types keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        mRecyclerView.setRecycledViewPool(viewPool);

        recommendAdapter = new RecommendGoodsAdapter(this);

        payResultView = new UIPayResultView(this, mRecyclerView);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        // Adapters show in the order they are added, so the result header always sits above the
        // recommendations.
        delegateAdapter.addAdapter(new SingleViewAdapter(this, payResultView.getRootView()));
        delegateAdapter.addAdapter(recommendAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Shows the cold water service expiry date, moved forward by the given number of months.
     *
     * @param month months added to the stored expiry date
     */
    private void showColdWaterDialog(int month) {
        // Nothing is shown when no cold water value is stored.
        String coldWater = PreferenceStore.getColdWater(this);
        if (coldWater != null) {
            JSONObject coldJson = JSON.parseObject(coldWater);
            String expireDay = coldJson.getString("expire_day");

            // The output pattern prints year, month and day with literal characters between them,
            // unlike the dashed input format below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
            Calendar calendar = Calendar.getInstance();
            Date date = CommonUtil.parseDate(expireDay, "yyyy-MM-dd");
            calendar.setTime(date);
            // Calendar clamps the day of month, so a stored day 31 plus 1 month lands on the last
            // day of a shorter next month.
            calendar.add(Calendar.MONTH, month);
            expireDay = dateFormat.format(calendar.getTime());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(getString(R.string.string_pay_cold_water_dialog_text, expireDay));
            // A null listener means the confirm button only dismisses the dialog.
            dialogBuilder.setPositiveButton(R.string.string_common_confirm_text, null);
            dialogBuilder.create().show();
        }
    }

    @Override
    public void showPayComplete(PayComplete complete) {
        // A null result closes the screen instead of showing an empty header.
        if (complete == null) {
            onBackPressed();
        } else {
            payResultView.bindPayComplete(complete);
            // bind data recommend layout
            recommendAdapter.setItems(complete.getIntro_list());
            // The whole list is refreshed after its items are replaced.
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(String tag, Object data) {
        if (TextUtils.equals(tag, "coldWaterDialog")) {
            // The event data must be an Integer month count, or the cast fails before payOrder
            // runs.
            showColdWaterDialog((Integer) data);
            // Repeats payOrder with the order id and amount saved in onCreate.
            presenter.payOrder(orderId, money);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);
        setupRecyclerView();

        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        // Falls back to 0.0f when the intent has no "data" extra.
        money = intent.getFloatExtra("data", 0.0f);
        presenter = new PayCompletePresenter(this, this);
        presenter.payOrder(orderId, money);
        // Registering only after the presenter exists lets onEvent always find a presenter to
        // call.
        EventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getInstance().removeListener(this);
    }
}
