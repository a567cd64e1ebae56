/*
 * Shows the cold-water recharge options as a three-column grid of amounts, taken from a JSON
 * string cached in PreferenceStore. The constructor binds the views and sets up the adapter,
 * registering the host as its select listener. loadIfCached then parses the cache, records
 * expire_day and is_smart_lock, and sorts the amounts in the list array by value. It hands them to
 * the adapter, which selects the first one. The host is the Context cast to PayTypeView, and
 * setFeeText displays the price of a given option.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PayItemAdapter;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.PayTypeView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class UIPayColdWaterView {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_electric_fee_textView)
    TextView mElectricFeeTextView;

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;

    /**
     * Mirrors is_smart_lock from the last parsed cache and stays false until loadItems runs.
     */
    private boolean smartLock;

    private PayTypeView host;

    private PayItemAdapter adapter;

    private Context context;

    private String expireDay;

    public UIPayColdWaterView(Context context, View view) {
        this.context = context;
        // The Context must implement PayTypeView, or this cast throws ClassCastException.
        host = (PayTypeView) context;
        ButterKnife.bind(this, view);
        // setupRecycler uses the bound views, so it has to run after ButterKnife.bind.
        setupRecycler();
    }

    private void showItems(List<Pair<String, Float>> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Index 0 is the cheapest amount, because loadItems sorts in ascending order.
        adapter.selectItem(0);
    }

    private void setupRecycler() {
        // Three options per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        ((GridLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(context, R.drawable.recyclerview_divider_drawable));
        adapter = new PayItemAdapter(context, 2);
        adapter.setElectricMode(false);
        // The host receives item selections from the adapter.
        adapter.setSelectListener(host);
        mRecyclerView.setAdapter(adapter);

        mTitleTextView.setText(R.string.string_newbalance_checkin_cold_water_fee_text);
    }


    private void loadItems() {
        String json = PreferenceStore.getColdWater(context);
        // A null cache leaves the grid empty and smartLock unchanged; loadIfCached also keeps the
        // empty string from reaching this point.
        if (json == null) {
            return;
        }
        JSONObject coldWaterJson = JSON.parseObject(json);
        expireDay = coldWaterJson.getString("expire_day");
        smartLock = coldWaterJson.getBoolean("is_smart_lock");
        // The list is read as text and parsed again into an array; each element must be a string,
        // or the cast below throws ClassCastException.
        JSONArray moneyRulesJson = JSON.parseArray(coldWaterJson.getString("list"));
        String[] moneyRules = new String[moneyRulesJson.size()];
        for (int idx = 0; idx < moneyRulesJson.size(); ++idx)
            moneyRules[idx] = (String) moneyRulesJson.get(idx);

        // Each amount string becomes a pair of its own text and its float value, and a non-numeric
        // entry makes Float.parseFloat throw NumberFormatException. Nothing in the chain changes
        // threads, so showItems runs before loadItems returns.
        Observable.from(moneyRules)
                .flatMap(new Func1<String, Observable<Pair<String, Float>>>() {

                    public Observable<Pair<String, Float>> toPair(String key) {
                        return Observable.just(Pair.create(key, Float.parseFloat(key)));
                    }

                    @Override
                    public Observable<Pair<String, Float>> call(String s) {
                        return toPair(s);
                    }
                })
                .toSortedList(new Func2<Pair<String, Float>, Pair<String, Float>, Integer>() {
                    // Sorts ascending by value while each label keeps its text; for example "50",
                    // "10", "20" becomes 10, 20, 50.
                    public Integer compareByPrice(Pair<String, Float> pair1, Pair<String, Float> pair2) {
                        return pair1.second > pair2.second ? 1 : pair1.second < pair2.second ? -1 : 0;
                    }

                    @Override
                    public Integer call(Pair<String, Float> pair1, Pair<String, Float> pair2) {
                        return compareByPrice(pair1, pair2);
                    }
                })
                .subscribe(new Action1<List<Pair<String, Float>>>() {
                    // toSortedList emits a single list after every amount is read, so showItems
                    // runs once per load.
                    public void onItems(List<Pair<String, Float>> items) {
                        showItems(items);
                    }

                    @Override
                    public void call(List<Pair<String, Float>> pairs) {
                        onItems(pairs);
                    }
                });
    }

    /**
     * Reads the cache once to skip loading when it is null or empty; loadItems then reads it
     * again.
     */
    public void loadIfCached() {
        String data = PreferenceStore.getColdWater(context);
        if (!TextUtils.isEmpty(data)) {
            loadItems();
        }
    }

    public void setFeeText(Pair<String, Float> fee) {
        // Shows only the numeric price of the pair; for example ("50", 50.0f) displays 50.0.
        mElectricFeeTextView.setText(String.valueOf(fee.second));
    }

    public boolean isSmartLock() {
        return smartLock;
    }

}
