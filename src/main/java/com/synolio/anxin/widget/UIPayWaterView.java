/*
 * Lets the user choose hot or cold water and pick an amount. A tap on either checked view goes to
 * onClickEvent, which moves the check mark and fills the adapter with that type's preset amounts
 * through loadItems. It then shows the subject name of the matching BalanceData and tells the
 * PayTypeView callback which payment type now applies. balances holds cold in first and hot in
 * second.
 */
package com.synolio.anxin.widget;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.PayItemAdapter;
import com.synolio.anxin.model.BalanceData;
import com.synolio.anxin.view.PayTypeView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UIPayWaterView {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_water_fee_textView)
    TextView mWaterFeeTextView;
    @Bind(R.id.id_water_type_textView)
    TextView mWaterTypeTextView;
    @Bind(R.id.id_water_hot_type_textView)
    CheckedTextView mWaterHotTextView;
    @Bind(R.id.id_water_cold_type_textView)
    CheckedTextView mWaterColdTextView;

    private CheckedTextView checkedView;

    private PayItemAdapter adapter;

    private PayTypeView callback;

    private Pair<BalanceData, BalanceData> balances;

    /**
     * Preset amounts offered for each water type. loadItems turns each one into a label and a
     * float value, so 40 becomes ("40", 40.0f).
     */
    public static final Integer[] hotValues = {10, 20, 40, 60, 80, 100};
    public static final Integer[] coldValues = {20, 30, 40, 60, 80, 100};

    private void showWaterType(BalanceData data) {
        mWaterTypeTextView.setText(data.getSubject_name());
    }

    private void refreshAdapter(List<Pair<String, Float>> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // Selecting index 0 after each reload makes the first amount the default: 10 for hot and
        // 20 for cold.
        adapter.selectItem(0);
    }

    public Pair<BalanceData, BalanceData> getBalances() {
        return balances;
    }

    public void loadItems(Integer[] datas) {
        // Observable.from emits the array synchronously, so onNext collects every value and
        // onCompleted pushes the finished list to the adapter once. An empty array still yields an
        // empty list and a selectItem(0) call.
        Observable.from(datas).subscribe(new Subscriber<Integer>() {

            List<Pair<String, Float>> items = new ArrayList<>();

            public void addItem(Integer number) {
                items.add(Pair.create(String.valueOf(number), (float)number));
            }

            @Override
            public void onCompleted() {
                refreshAdapter(items);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final Integer t) {
                addItem(t);
            }
        });
    }

    @OnClick({R.id.id_water_hot_type_textView, R.id.id_water_cold_type_textView})
    void onClickEvent(CheckedTextView view) {
        // Tapping the view that is already checked leaves it checked instead of toggling it.
        // Otherwise the new view is checked and the previous one, if any, is unchecked.
        if (view != checkedView) {
            view.setChecked(true);
            if (checkedView != null) {
                checkedView.setChecked(false);
            }
        }
        checkedView = view;

        // Hot maps to payment type 3 and balances.second; cold maps to type 2 and balances.first.
        if (checkedView == mWaterHotTextView) {
            loadItems(hotValues);

            // 显示热水费用类型
            showWaterType(balances.second);

            // 通知支付方式改变热水方式
            callback.showPaymentType(3);
        } else {
            loadItems(coldValues);

            // 显示冷水费用类型
            showWaterType(balances.first);

            // 通知支付方式改变冷水方式
            callback.showPaymentType(2);
        }
    }
}
