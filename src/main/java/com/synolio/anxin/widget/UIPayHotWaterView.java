/*
 * Shows the hot-water fee as a three-column grid of fixed amounts, and passes the user's pick to
 * the PayTypeView host through the adapter. The constructor binds the views and configures the
 * grid, but the list stays empty until loadElectricFees runs. That method turns the six preset
 * amounts into label/value pairs and selects index 0. showElectricFee writes a chosen pair's value
 * into the fee text view.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PayItemAdapter;
import com.synolio.anxin.view.PayTypeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UIPayHotWaterView {
    /**
     * Each amount becomes a pair such as ("50", 50.0f).
     */
    private static final Integer[] PRESET_AMOUNTS = new Integer[]{
            10, 20, 30, 50, 100, 200
    };
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_electric_fee_textView)
    TextView mElectricFeeTextView;
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    private Context context;
    private PayTypeView callback;
    private PayItemAdapter adapter;

    public UIPayHotWaterView(Context context, View rootView) {
        this.context = context;
        // The Context must implement PayTypeView; it also receives the adapter's selection events.
        this.callback = (PayTypeView) context;
        // Must run before setupRecyclerView, which uses the bound views.
        ButterKnife.bind(this, rootView);

        setupRecyclerView();
    }

    private void showItems(List<Pair<String, Float>> items) {
        // The items are replaced, the adapter is refreshed, and then index 0 is selected, so the
        // first amount is the default choice.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        adapter.selectItem(0);
    }

    private void setupRecyclerView() {
        final int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(context, R.drawable.recyclerview_divider_drawable));
        adapter = new PayItemAdapter(context, spanCount);
        // Selections in the grid go straight from the adapter to the host activity, without
        // passing through this class.
        adapter.setSelectListener(callback);
        adapter.setElectricMode(false);
        mRecyclerView.setAdapter(adapter);
        mTitleTextView.setText(R.string.string_newbalance_checkin_hot_water_fee_text);
    }

    public void loadElectricFees() {
        // Observable.from emits the amounts in array order, and the subscriber's list collects
        // them; for example 10 becomes ("10", 10.0f). onCompleted then hands the full list to
        // showItems.
        Observable.from(PRESET_AMOUNTS)
                .subscribe(new Subscriber<Integer>() {
                    List<Pair<String, Float>> items = new ArrayList<>();

                    public void addItem(Integer i) {
                        items.add(Pair.create(String.valueOf(i), (float) i));
                    }

                    @Override
                    public void onCompleted() {
                        showItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        addItem(integer);
                    }
                });
    }

    /**
     * Only the float half of the pair is shown; for example ("20", 20.0f) displays "20.0".
     */
    public void showElectricFee(Pair<String, Float> from) {
        mElectricFeeTextView.setText(String.valueOf(from.second));
    }
}
