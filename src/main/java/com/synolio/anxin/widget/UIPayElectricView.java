/*
 * Shows electricity recharge options in a three-column grid, taken either from the electric
 * configuration cached in PreferenceStore or from a fixed list. loadIfCached parses the cache:
 * when is_intelligence is true the options are the money_ entries of that JSON, otherwise the six
 * preset amounts. Both paths end in showItems, which sets the adapter's electric mode from the
 * same flag, fills the adapter and selects the first option. setFeeText and isIntelligence also
 * read that flag, so they reflect the last load and see false before any load.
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
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PayItemAdapter;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.PayTypeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class UIPayElectricView {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_electric_fee_textView)
    TextView mElectricFeeTextView;


    /**
     * Used when the configuration is not intelligent; the amounts are in ascending order, so item
     * 0 is the smallest.
     */
    private static final Integer[] presetAmounts = new Integer[]{10, 20, 30, 50, 100, 200};

    private PayItemAdapter adapter;

    /**
     * Set by loadItems from is_intelligence; it stays false until a load happens.
     */
    private boolean intelligent;

    private Context context;

    public UIPayElectricView(Context context, View view) {
        this.context = context;
        ButterKnife.bind(this, view);
        // setupRecycler uses the bound views, so it must follow ButterKnife.bind.
        setupRecycler();
    }

    private void showItems(List<Pair<String, Float>> items) {
        // The mode is set before the items are handed over, so the refresh below already uses the
        // mode of this load.
        adapter.setElectricMode(intelligent);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        adapter.selectItem(0);
    }

    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        ((GridLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(context, R.drawable.recyclerview_divider_drawable));
        adapter = new PayItemAdapter(context, 4);
        // The Context must implement PayTypeView, which receives item selections from the adapter;
        // otherwise this cast throws ClassCastException.
        adapter.setSelectListener((PayTypeView) context);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Callers go through loadIfCached, which rules out a null or empty cache before this
        // parse.
        final JSONObject electricConfiguration = JSON.parseObject(PreferenceStore.getElectric(context));
        intelligent = electricConfiguration.getBoolean("is_intelligence");

        if (intelligent) {
            // Nothing in either chain changes threads, so showItems is called before loadItems
            // returns.
            Observable
                    .from(electricConfiguration.keySet())
                    .filter(new Func1<String, Boolean>() {
                        public Boolean isMoneyKey(String key) {
                            // Only keys starting with money_ become options; other keys such as
                            // is_intelligence are skipped.
                            return key.startsWith("money_");
                        }

                        @Override
                        public Boolean call(String s) {
                            return isMoneyKey(s);
                        }
                    })
                    .flatMap(new Func1<String, Observable<Pair<String, Float>>>() {

                        public Observable<Pair<String, Float>> toPair(String key) {
                            // the label drops the prefix, the price is read by the full key
                            String label = key;
                            // Every key that passes the filter has its first underscore at index
                            // 5, so this check always succeeds here. For example "money_50" gives
                            // "50", and "money_a_b" gives "a_b".
                            int underscorePos = key.indexOf('_');
                            if (underscorePos >= 0) {
                                label = key.substring(underscorePos + 1);
                            }
                            // getFloat converts the value stored under the full key; for example
                            // {"money_50": 48.5} yields ("50", 48.5).
                            return Observable.just(Pair.create(label, electricConfiguration.getFloat(key)));
                        }

                        @Override
                        public Observable<Pair<String, Float>> call(String s) {
                            return toPair(s);
                        }
                    })
                    .toSortedList(new Func2<Pair<String, Float>, Pair<String, Float>, Integer>() {
                        // Sorts by price in ascending order, so item 0 is the cheapest and the key
                        // order of the JSON does not matter.
                        public Integer compareByPrice(Pair<String, Float> pair1, Pair<String, Float> pair2) {
                            return pair1.second > pair2.second ? 1 : pair1.second < pair2.second ? -1 : 0;
                        }

                        @Override
                        public Integer call(Pair<String, Float> pair1, Pair<String, Float> pair2) {
                            return compareByPrice(pair1, pair2);
                        }
                    })
                    .subscribe(new Action1<List<Pair<String, Float>>>() {
                        public void onItems(List<Pair<String, Float>> items) {
                            showItems(items);
                        }

                        @Override
                        public void call(List<Pair<String, Float>> pairs) {
                            onItems(pairs);
                        }
                    });
        } else {
            Observable
                    .from(presetAmounts)
                    .subscribe(new Subscriber<Object>() {
                        // Collects the presets in array order, which is already ascending, and
                        // shows them only once the stream completes.
                        List<Pair<String, Float>> items = new ArrayList<Pair<String, Float>>();

                        public void addPair(Integer amount) {
                            // For example 20 becomes ("20", 20.0).
                            items.add(Pair.create(String.valueOf(amount), amount.floatValue()));
                        }

                        @Override
                        public void onCompleted() {
                            showItems(items);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Observable.from over an Integer[] emits Integers, so this cast
                            // holds.
                            addPair((Integer) o);
                        }
                    });
        }
    }

    public void setFeeText(Pair<String, Float> fee) {
        // In intelligent mode both the price and the label go through the string resource.
        // Otherwise only the number shows; for example ("20", 20.0f) gives 20.0.
        if (intelligent)
            mElectricFeeTextView.setText(context.getString(R.string.string_payment_item_electric_content_text, fee.second, fee.first));
        else
            mElectricFeeTextView.setText(String.valueOf(fee.second));
    }

    public boolean isIntelligence() {
        return intelligent;
    }

    public void loadIfCached() {
        // When the cached configuration is null or empty, loading is skipped and the grid and the
        // flag stay as they were.
        if (!TextUtils.isEmpty(PreferenceStore.getElectric(context))) {
            loadItems();
        }
    }


}
