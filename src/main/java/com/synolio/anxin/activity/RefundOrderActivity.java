/*
 * Collects a refund request for one order: the order number from the "data" extra, a reason chosen
 * in a RefundReasonFragment and an optional remark. The confirm menu item runs submitRefund, which
 * requires a reason, builds a JSON body and hands it to RefundPresenter. The presenter answers
 * through ResultView: showSuccess shows a toast and leaves the screen, while showFailure opens a
 * RefundDialogFragment.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.service.Analytics;
import com.synolio.anxin.fragment.RefundDialogFragment;
import com.synolio.anxin.fragment.RefundReasonFragment;
import com.synolio.anxin.presenter.RefundPresenter;
import com.synolio.anxin.view.ResultView;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

public class RefundOrderActivity extends BaseToolBarActivity implements ResultView {

    @Bind(R.id.id_reason_textView)
    TextView mReasonTextView;

    @Bind(R.id.id_content_edittext)
    EditText mContentEditText;

    private RefundReasonFragment reasonFragment;
    private RefundDialogFragment dialogFragment;

    private String reason;
    private String orderSn;

    private RefundPresenter presenter;

    /**
     * The reason fragment is created once and reused; each showing preselects the reason currently
     * held, so reopening it keeps the last choice.
     */
    private void showReasonSelector() {
        if (reasonFragment == null) {
            reasonFragment = new RefundReasonFragment();
            reasonFragment.setCallback(this);
        }
        reasonFragment.setSelectedReason(reason);
        reasonFragment.showDialog(getSupportFragmentManager());
    }

    private void openRefundDialog() {
        if (dialogFragment == null) {
            dialogFragment = new RefundDialogFragment();
        }
        // Unlike the reason fragment, this dialog is given its callback on every call, not only
        // when it is created.
        dialogFragment.setCallback(this);
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    @OnClick({R.id.id_reason_textView})
    public void startSelectReasonTask() {
        showReasonSelector();
    }

    public void submitRefund() {
        // An empty or null reason stops here with a toast and nothing is sent.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToastRes(this, R.string.string_after_sale_reason_message_text);
        } else {
            // Body keys: order_sn comes from the intent, type is the reason text, and remark is
            // the typed text, which may be empty.
            JSONObject json = new JSONObject();
            json.put("order_sn", orderSn);
            json.put("type", reason);
            json.put("remark", mContentEditText.getText().toString());
            KeyboardUtils.hideKeyboard(getCurrentFocus());
            presenter.refundOrder(json.toString());
            Analytics.getInstance().onEvent(this, "click_Orderdetails_customerservices");
        }
    }

    @Override
    public void showMessage(String reason) {
        // Stores the reason for submitRefund and mirrors it on the label.
        this.reason = reason;
        mReasonTextView.setText(reason);
    }

    @Override
    public void showSuccess() {
        ToastUtils.showToastRes(this, R.string.string_order_detail_cancel_dialog_text);
        onBackPressed();
        Analytics.getInstance().onEvent(this, "refund");
    }

    @Override
    public void showFailure() {
        openRefundDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        // The reason starts as whatever text the label holds after layout inflation.
        reason = mReasonTextView.getText().toString();
        orderSn = getIntent().getStringExtra("data");
        presenter = new RefundPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refund_goto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_confirm_button) {
            submitRefund();
        }
        // The confirm item still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

}
