/*
 * Shows the deposit for the current check-in. The constructor binds the view and asks a
 * DepositFeePresenter for the fee of the room held by CheckinState. The result comes back through
 * the TipView callbacks: onTip gets the amount as text, and onError2 gets a failure.
 */
package com.synolio.anxin.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.presenter.DepositFeePresenter;
import com.synolio.anxin.view.PayTypeView;
import com.synolio.anxin.view.TipView;
import me.pelsatix.android.util.ToastUtils;

public class UIPayDepositView implements TipView {

    @Bind(R.id.id_deposit_fee_textView)
    TextView mDepositFeeTextView;

    private PayTypeView host;

    private Context context;

    private DepositFeePresenter presenter;

    public UIPayDepositView(Context context, View view) {
        this.context = context;
        this.host = (PayTypeView) context;
        // Views are bound before loadDeposit, since onTip writes to mDepositFeeTextView.
        ButterKnife.bind(this, view);
        loadDeposit();
    }

    private void loadDeposit() {
        this.presenter = new DepositFeePresenter(context, this);
        // getRoom must return a room here, or getCheckin_id throws NullPointerException.
        RoomData room = CheckinState.getInstance().getRoom();
        presenter.loadDepositFee(room.getCheckin_id());
    }

    @Override
    public void onTip(String tip) {
        // The tip must be numeric. For example "120.5" is formatted through the price string and
        // 120.5 is sent to the host, while any other text throws NumberFormatException.
        float amount = Float.parseFloat(tip);
        mDepositFeeTextView.setText(context.getString(R.string.string_book_item_chapter_price_text, amount));
        host.showAmount(amount);
    }

    @Override
    public void onError2(Throwable e) {
        ToastUtils.showToastRes(context, R.string.string_network_request_exception_text);
    }

}
