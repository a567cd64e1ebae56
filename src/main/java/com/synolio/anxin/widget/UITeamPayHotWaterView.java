/*
 * Shows a three-column grid of hot water fee options and the amount of the chosen fee. The
 * constructor casts the context to PayTypeView, inflates and binds the layout, and sets up a
 * PayItemAdapter that uses this callback as its selection listener, with electric mode off.
 * loadHotWaterData turns the integer amounts into label/amount pairs. After the last one it hands
 * them to the adapter and selects the first. showFee displays the amount it is given.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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

/**
 * @DESC: 业主缴纳物业-热水费 界面
 */
public class UITeamPayHotWaterView extends RelativeLayout {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_electric_fee_textView)
    TextView mElectricFeeTextView;
    private PayItemAdapter mItemAdapter;

    private Context mContext;
    private PayTypeView mCallback;


    public UITeamPayHotWaterView(Context context) {
        this(context, null);
    }

    public UITeamPayHotWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // The context must implement PayTypeView. It is cast once here and reused as the
        // adapter's select listener.
        mCallback = (PayTypeView) context;

        LayoutInflater mInflater = LayoutInflater.from(context);
        final View rootView = mInflater.inflate(R.layout.widget_team_electric_fee_item_view, this);
        ButterKnife.bind(this, rootView);

        // setupRecyclerView uses both mRecyclerView and mCallback, so it must run after the cast
        // and the bind.
        setupRecyclerView();

    }

    /**
     * 初始化 recyclerView
     */
    private void setupRecyclerView(){

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(mContext, R.drawable.recyclerview_divider_drawable));

        mItemAdapter = new PayItemAdapter(mContext, 3);
        mItemAdapter.setSelectListener(mCallback);
        // Electric mode is fixed once here rather than on each refresh, so later loads keep it
        // off.
        mItemAdapter.setElectricMode(false);

        mRecyclerView.setAdapter(mItemAdapter);

    }

    /**
     * 刷新recyclerView 数据
     */
    private void refreshItems(List<Pair<String, Float>> items) {

        mItemAdapter.setItems(items);
        mItemAdapter.notifyDataSetChanged();

        // selectItem(0) still runs when the list is empty.
        int selectIndex = 0;    //默认选中`index`项, 注意: 如果数据变了,要更新下
        mItemAdapter.selectItem(selectIndex);

    }

    /**
     * @param status: 更新费用显示数据
     */
    public void showFee(Pair<String, Float> status) {

        // Only the amount is shown, e.g. ("20", 20.0f) displays "20.0".
        mElectricFeeTextView.setText(String.valueOf(status.second));

    }

    /**
     * @param: hotWaterData: 加载热水费选项
     */
    public void loadHotWaterData(List<Integer> hotWaterData) {

        // Observable.from emits the integers in order and then completes, so refreshItems runs
        // once with every pair. A new Subscriber and list per call means a later load replaces the
        // old options.
        Observable.from(hotWaterData).subscribe(new Subscriber() {

            List<Pair<String, Float>> items = new ArrayList<>();

            @Override
            public void onCompleted() {

                refreshItems(items);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object obj) {

                Integer item = (Integer) obj;

                addItem(item);

            }

            public void addItem(Integer item){

                // The label keeps the integer form while the amount becomes a float, e.g. 20 gives
                // ("20", 20.0f).
                items.add(Pair.create(String.valueOf(item.intValue()), item.floatValue()));

            }

        });

    }

}
