/*
 * Cold-water batch-payment panel: a unit-price label above a three-column grid of payment items.
 * The constructor needs a context that implements PayTypeView. It inflates and binds the layout,
 * then sets up the grid, whose adapter reports item selections straight to that context.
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

/**
 * 电费批量支持界面布局
 */

public class UITeamPayColdWaterView extends RelativeLayout {
    
    @Bind(R.id.id_electric_fee_textView) TextView       mElectricFeeTextView; // 冷水费用
    @Bind(R.id.id_recyclerView) RecyclerView mRecyclerView; // 冷水费支付详情
    
    private Context           context;
    private PayItemAdapter payAdapter;
    private PayTypeView       payCallback;
    private String            date; // 获取选择的日期
    
    public UITeamPayColdWaterView(Context context) {
        this(context, null);
    }
    
    public UITeamPayColdWaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be assigned before initRecyclerView, which builds the layout manager,
        // divider and adapter from it.
        this.context = context;
        this.payCallback = (PayTypeView) context;
        // 初始化
        View view = LayoutInflater.from(context).inflate(R.layout.widget_team_electric_fee_item_view, this);
        ButterKnife.bind(this, view);
        // 单独使用自己的Adapter
        initRecyclerView();
    }
    
    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(context, R.drawable.recyclerview_divider_drawable));
        payAdapter = new PayItemAdapter(context, 2);
        payAdapter.setElectricMode(false);
        // Hands the host's callback to the adapter, so selections go to the host directly and this
        // view never sees them.
        payAdapter.setSelectListener(payCallback);
        mRecyclerView.setAdapter(payAdapter);
    }
    
    /**
     * 设置电费消费单价
     */
    public void setElectricFee(Pair<String, Float> pair) {
        // Shows only the pair's Float; for example, 2.5f becomes "2.5" and a null Float becomes
        // "null".
        mElectricFeeTextView.setText(String.valueOf(pair.second));
    }
    
    public String getDate() {
        return date;
    }
}
