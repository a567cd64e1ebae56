/*
 * Shows the order behind a scanned pay code and lets the user act on it. onCreate reads the code
 * string from the "data" extra, and initView hands it to ScanCodePresenter. The result arrives in
 * onCheckCodeLoaded, which fills a header view, a goods list and a footer view stacked in one
 * merge adapter. The footer and presenter report back through the CheckCodeView callbacks: a
 * countdown reopens the scanner, a reset submits the stored order number, and verification shows a
 * toast and closes the screen.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.OrderGoodsAdapter;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.model.CheckCodeData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.ScanCodePresenter;
import com.synolio.anxin.view.CheckCodeView;
import com.synolio.anxin.widget.UICheckCodeFooterView;
import com.synolio.anxin.widget.UICheckCodeHeaderView;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.view.adapter.MergeAdapter;

public class CheckPayCodeActivity extends BaseToolBarActivity implements CheckCodeView {

    private UICheckCodeFooterView footerView;
    private UICheckCodeHeaderView headerView;
    private OrderGoodsAdapter goodsAdapter;
    private ScanCodePresenter checkCodePresenter;

    private String payCodeData;
    /**
     * Order number from the last loaded code, used by onCodeReset. It stays null until a non-null
     * code has loaded.
     */
    private String orderSn;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private void initView() {
        // The refresh gesture is turned off, so the layout serves only as a container.
        mRefreshLayout.setEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Rows in the merge adapter run in the order header, goods rows, footer.
        MergeAdapter mergeAdapter = new MergeAdapter();
        mRecyclerView.setAdapter(mergeAdapter);

        headerView = new UICheckCodeHeaderView(this, mRecyclerView);
        mergeAdapter.addView(headerView.getRootView());

        goodsAdapter = new OrderGoodsAdapter(this);
        mergeAdapter.addAdapter(goodsAdapter);

        footerView = new UICheckCodeFooterView(this, mRecyclerView);
        footerView.setCheckCodeView(this);
        mergeAdapter.addView(footerView.getRootView());

        checkCodePresenter = new ScanCodePresenter(this, this);
        // This must run after the adapter and views exist, because its result is bound into them.
        checkCodePresenter.handleScanCode(payCodeData);
    }

    @Override
    public void onCheckCodeLoaded(CheckCodeData codeData) {
        // The header and footer are bound even when codeData is null; the list is rebuilt only for
        // a non-null result.
        headerView.bindCheckData(codeData);
        footerView.bindCheckData(codeData);

        if (codeData != null) {
            orderSn = codeData.getOrder_sn();
            List<SectionData> items = new ArrayList<>();
            List<GoodsData> goodsDataList = codeData.getGoods_list();

            // Sections tag the rows for OrderGoodsAdapter: one "_title" and one "_footer" wrap the
            // code data, with one "_value" per goods item between them, so two goods give four
            // rows.
            items.add(new SectionData("_title", codeData));
            // Expects a non-null goods list; an empty one yields just the title and footer rows.
            for (GoodsData goodsData : goodsDataList) {
                items.add(new SectionData("_value", goodsData));
            }
            items.add(new SectionData("_footer", codeData));

            goodsAdapter.setItems(items);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCodeCountdown() {
        // Opens the scanner and leaves this screen, so the scanner replaces it on the back stack.
        Navigator.openScanPayCode(this);
        onBackPressed();
    }

    @Override
    public void onCodeReset() {
        checkCodePresenter.submitOrderSn(orderSn);
    }

    @Override
    public void onCodeVerified() {
        ToastUtils.showToastRes(this, R.string.string_check_order_confirm_success_text);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview);
        ButterKnife.bind(this);

        // This is null when the extra is missing, and it is passed unchanged to the presenter.
        payCodeData = getIntent().getStringExtra("data");
        initView();
    }

}
