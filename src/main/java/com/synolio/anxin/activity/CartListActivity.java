/*
 * Shows the shopping bag for one shop as a list made of a shop header followed by goods rows. It
 * keeps the checked-goods total in the bottom bar and turns the checked goods into an order
 * request. Loading goes through ShoppingBagPresenter: onRefresh asks for the bag, and the CartView
 * callbacks feed the result to showCart. Quantity changes from the adapter arrive in
 * onGoodsChecked, which records the pending row in selectionManager and sets its busy flag so that
 * only one change is in flight at a time. onCartCleared applies that change, and onError2,
 * onCartLoaded or a one-second timer release the flag. A "cartCount" event triggers a reload here,
 * and the screen posts that event on destroy.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.CartListAdapter;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.base2.CheckableGroup;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.event.EventListener;
import com.synolio.anxin.model.CartData;
import com.synolio.anxin.model.GoodsData;
import com.synolio.anxin.model.SectionData;
import com.synolio.anxin.model.ShopData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.ShoppingBagPresenter;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.service.DataHolder;
import com.synolio.anxin.view.CartView;
import com.synolio.anxin.widget.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.log.LogUtil;

/**
 * Description：购物车列表 <p/>
 */
public class CartListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        EventListener, CartView, StateViewHelper.OnStateClickListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.id_bottom_item_view)
    LinearLayout mBottomView;
    @Bind(R.id.id_checkAll_checkbox)
    CheckBox mCheckAllBox;
    @Bind(R.id.id_total_fee_textView)
    TextView mTotalFeeTextView;
    @Bind(R.id.id_sumbit_button)
    Button mSubmitButton;

    /**
     * Sum of num times current price over the checked goods, recomputed in onGoodsLoaded; a value
     * of zero or less after a quantity change triggers a full reload.
     */
    private float totalFee;
    private StateViewHelper emptyView;
    private CartListAdapter adapter;
    private ShoppingBagPresenter presenter;
    /**
     * Holds the one quantity change awaiting a reply: the goods, its adapter position, whether it
     * is an increase (enabled), and a busy flag that makes onGoodsChecked drop new changes.
     */
    private DataHolder<GoodsData> selectionManager;
    /**
     * Runs on the creating thread and is used only for the timeout that clears the busy flag.
     */
    private Handler handler = new Handler();
    /**
     * Fallback that clears the busy flag one second after a change is sent, so a reply that never
     * arrives cannot block later changes.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            selectionManager.setFlag(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Fields must be bound before initViews touches them.
        ButterKnife.bind(this);
        // Registered before the first load, so a cartCount event that arrives during loading also
        // triggers a refresh.
        EventBus.getInstance().addListener(this);
        initViews();
        // initViews creates the presenter, so the first load has to come after it.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so it cannot run against this finished screen.
        handler.removeCallbacksAndMessages(null);
        EventBus.getInstance().removeListener(this);
        LogUtil.debug("购物袋通知列表数据更新");
        // Posted after this listener is removed, so only other listeners react to the cart change.
        EventBus.getInstance().postEvent("cartCount");
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.loadShoppingBag();
    }

    /**
     * Example: a cart whose goods have quantities 2 and 0 yields items [title(shop),
     * value(goods1), value(goods2)] and shows the clear-sold-out control, because one quantity is
     * 0.
     */
    private void showCart(CartData cart) {
        ShopData shop = cart.getDepot();
        List<GoodsData> list = cart.getList();
        if (list == null || list.size() == 0) {
            emptyView.showLoading();
            mBottomView.setVisibility(View.INVISIBLE);
        } else {
            // A resting shop keeps the list visible but disables checkout and relabels the button.
            if (shop.is_rest()) {
                mSubmitButton.setEnabled(false);
                mSubmitButton.setText(R.string.string_goods_detail_reset_depot_text);
            }
            List<SectionData> items = new ArrayList<>();
            // The filter accepts goods whose quantity is 0 when the shop builds its check list.
            shop.setCheckList(list, new CheckableGroup.Filter<GoodsData>() {
                @Override
                public boolean accept(GoodsData item) {
                    return item.getNum() == 0;
                }
            });
            items.add(new SectionData("_title", shop));
            boolean invalid = false;
            for (GoodsData goods : list) {
                if (goods.getNum() == 0)
                    invalid = true;
                goods.setShopData(shop);
                items.add(new SectionData("_value", goods));
            }
            adapter.setClearSellOutVisible(invalid);
            // The new items replace the old list and a full redraw follows; the total is
            // recomputed here only when the adapter is in all-checked mode.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // 加载已选择的购物车数据
            if (adapter.isAllChecked())
                onGoodsLoaded(adapter.getCheckedGoods());
            emptyView.showContent();
            mBottomView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        selectionManager = new DataHolder<>();
        emptyView = new StateViewHelper();
        emptyView.setStateClickListener(this);
        emptyView.attachTo(mRefreshLayout);
        // Starts in the empty state with the empty-cart message and icon; its action button opens
        // the main screen.
        emptyView.showEmpty();
        emptyView.setMessageRes(R.string.string_goods_cart_empty_message_text);
        emptyView.setMessageIcon(R.drawable.ic_cart_empty);
        emptyView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMain(CartListActivity.this);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_trans_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CartListAdapter(this, this);
        // Every row starts checked, so the first showCart computes the total over all goods.
        adapter.setAllChecked(true);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);

        // Created last, and onRefresh depends on it.
        presenter = new ShoppingBagPresenter(this, this);
    }

    /**
     * Builds the order from checked goods only. For example, two checked goods give {fresh:false,
     * buyinfo:[{id,num},{id,num}], depot_id:current depot}, which is passed as a JSON string to
     * the order screen. With nothing checked, it only shows a prompt.
     */
    private void submitOrder() {
        List<GoodsData> goodses = adapter.getCheckedGoods();
        if (goodses.isEmpty()) {
            ToastUtils.showToastRes(this, R.string.string_goods_cart_select_message_text);
        } else {
            JSONArray jsonItems = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            for (GoodsData goods : goodses) {
                JSONObject jsonElement = new JSONObject();
                jsonElement.put("id", goods.getId());
                jsonElement.put("num", goods.getNum());
                jsonItems.add(jsonElement);
            }
            jsonObject.put("fresh", false);
            jsonObject.put("buyinfo", jsonItems);
            jsonObject.put("depot_id", CheckinState.getInstance().getDepotId());
            Navigator.openAddOrder(CartListActivity.this, jsonObject.toString(), false);
            Analytics.getInstance().onEvent(this, "click_Cart_check");
        }
    }

    /**
     * Reads the box after the click has toggled it and applies that state to every row. It then
     * recomputes the total, which also resyncs the box from the rows.
     */
    private void toggleCheckAll() {
        adapter.setAllChecked(mCheckAllBox.isChecked());
        adapter.notifyDataSetChanged();
        onGoodsLoaded(adapter.getCheckedGoods());
    }

    @OnClick({R.id.id_checkAll_checkbox, R.id.id_sumbit_button})
    public void onClick(View view) {
        // One handler serves both bound views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.id_sumbit_button:
                submitOrder();
                break;
            case R.id.id_checkAll_checkbox:
                toggleCheckAll();
                break;
        }
    }

    /**
     * Retry from the state view resets it to empty and then reloads.
     */
    @Override
    public void onStateClick(View clickedView, int state) {
        // 重新加载数据
        emptyView.showEmpty();
        onRefresh();
    }

    @Override
    public void onCartLoaded(CartData cartData) {
        // A fresh load ends any pending quantity change, even if that change's reply has not
        // arrived.
        selectionManager.setFlag(false);
        mRefreshLayout.setRefreshing(false);
        if (cartData == null) {


            emptyView.showLoading();


        } else {
            showCart(cartData);
        }
    }

    /**
     * Applies the pending change to the stored goods: +1 for an increase, -1 for a decrease. For
     * example, quantity 1 decreased gives 0, so the row is removed and the whole list is redrawn.
     * Quantity 3 increased gives 4, and only that row is redrawn.
     */
    @Override
    public void onCartCleared() {
        GoodsData goods = selectionManager.getValue();
        if (selectionManager.isEnabled())
            goods.setNum(goods.getNum() + 1);
        else
            goods.setNum(goods.getNum() - 1);
        if (goods.getNum() == 0) {
            adapter.removeItem(selectionManager.getIndex());
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(selectionManager.getIndex());
        }
        selectionManager.setFlag(false);
        onGoodsLoaded(adapter.getCheckedGoods());
        // When the checked goods total nothing, the whole cart is reloaded through the presenter.
        if (totalFee <= 0) {
            onRefresh();
        }
    }

    @Override
    public void onCartEmpty() {
        presenter.clearGoodsData();
    }

    @Override
    public void onCheckoutDone() {
        onRefresh();
    }

    /**
     * Example: goods with num 2 at 3.5 and num 1 at 10 give 17.0, shown as ￥17.00; an empty list
     * gives ￥0.00. The check-all box then mirrors whether every goods row is checked.
     */
    @Override
    public void onGoodsLoaded(List<GoodsData> goodses) {
        float total = 0;
        for (GoodsData goods : goodses) {
            float price = goods.getCurrent_price();
            total += goods.getNum() * price;
        }
        totalFee = total;
        mTotalFeeTextView.setText(String.format("￥%.2f", totalFee));
        mCheckAllBox.setChecked(adapter.isAllGoodsChecked());
    }

    /**
     * Here isChecked means an increase (true) or a decrease (false). While the busy flag is set,
     * further changes are dropped, not queued.
     */
    @Override
    public void onGoodsChecked(int pos, GoodsData data, boolean isChecked) {
        if (selectionManager.isFlag()) {
            return;
        }
        selectionManager.setFlag(true);
        selectionManager.setValue(data);
        selectionManager.setIndex(pos);
        selectionManager.setEnabled(isChecked);
        if (isChecked) {
            presenter.setGoodsNum(data.getGoods_id());
        } else {
            // A decrease at 0 releases the busy flag and returns without sending anything.
            if (data.getNum() < 1) {
                selectionManager.setFlag(false);
                return;
            }
            presenter.updateGoodsNum(data.getGoods_id());
        }
        // Restarts the one-second timeout for this change.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 1000);
    }

    /**
     * Reloads whenever any sender posts cartCount.
     */
    @Override
    public void onEvent(String action, Object data) {
        if (TextUtils.equals(action, "cartCount")) {
            onRefresh();
            LogUtil.debug("购物袋列表数据开始刷新");
        }
    }

    /**
     * A failed request releases the busy flag and stops the refresh spinner, leaving the list
     * unchanged.
     */
    @Override
    public void onError2(Throwable e) {
        selectionManager.setFlag(false);
        mRefreshLayout.setRefreshing(false);
    }

}
