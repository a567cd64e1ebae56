/*
 * Shows a three-column grid of electricity fee options and the amount of the chosen fee. The
 * constructor inflates the layout into this view, binds the fields and builds the grid around a
 * PayItemAdapter whose selection listener is the hosting context. loadElectricFee turns the fee
 * values into label/amount pairs. After the last one it hands them to the adapter and selects the
 * first. showFee writes the amount it receives into the fee TextView.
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
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.view.PayTypeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * @DESC: 业主缴纳物业-电费 界面
 */
public class UITeamPayElectricView extends RelativeLayout {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.id_electric_fee_textView)
    TextView mElectricFeeTextView;
    private PayItemAdapter mItemAdapter;

    private Context mContext;

    /**
     * 显示电费详情
     */
    private boolean mShowDetail;

    public UITeamPayElectricView(Context context) {
        this(context, null);
    }

    public UITeamPayElectricView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater mInflater = LayoutInflater.from(context);
        final View rootView = mInflater.inflate(R.layout.widget_team_electric_fee_item_view, this);
        // Binding must follow inflation, and setupRecyclerView needs the bound mRecyclerView, so
        // these steps have to stay in this order.
        ButterKnife.bind(this, rootView);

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


        mItemAdapter = new PayItemAdapter(mContext, 4);
        // The context must implement PayTypeView. Any other context throws ClassCastException
        // while this view is being built.
        mItemAdapter.setSelectListener((PayTypeView) mContext);
        mRecyclerView.setAdapter(mItemAdapter);

    }

    /**
     * 刷新recyclerView 数据
     */
    private void refreshItems(List<Pair<String, Float>> items) {

        // The mode is pushed to the adapter before the items, so the new rows are bound with the
        // current mShowDetail value.
        mItemAdapter.setElectricMode(mShowDetail);
        mItemAdapter.setItems(items);
        mItemAdapter.notifyDataSetChanged();

        // selectItem(0) still runs when items is empty.
        int selectIndex = 0;    //默认选中`index`项, 注意: 如果数据变了,要更新下
        mItemAdapter.selectItem(selectIndex);

    }

    /**
     * @param status: 更新电费显示数据
     */
    public void showFee(Pair<String, Float> status) {

        // In detail mode the format string receives the amount first and the label second;
        // otherwise only the amount is shown, e.g. ("12.5", 12.5f) displays "12.5".
        if (mShowDetail) {

            mElectricFeeTextView.setText(mContext.getString(R.string.string_payment_item_electric_content_text, status.second, status.first));

        } else {
            mElectricFeeTextView.setText(String.valueOf(status.second));
        }

    }

    /**
     * @param: electricFee: 加载电费选项
     */
    public void loadElectricFee(PayFeeData.ElectricFee electricFee) {

        // Observable.from emits each element in order and then completes, so items fills up and
        // refreshItems runs once with the whole list. Each call creates a new Subscriber with its
        // own list, so a later load replaces the options instead of adding to them.
        Observable.from(electricFee.getData()).subscribe(new Subscriber() {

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

                Float item = (Float) obj;

                addItem(item);

            }

            public void addItem(Float item){

                // The label is the float's string form, e.g. 30.0f gives ("30.0", 30.0f).
                items.add(Pair.create(String.valueOf(item.floatValue()), item));

            }

        });

    }

}
