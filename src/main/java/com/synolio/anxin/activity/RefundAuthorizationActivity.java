/*
 * Lets the user pick Alipay or WeChat as the way to receive a refund, runs that platform's
 * authorization, and passes the resulting auth code or openid to the presenter. onCreate asks the
 * presenter for the refund ways and the Alipay auth info, and showRefund and showMessage store
 * them. updatePayOptions then shows only the allowed options. Pressing the authorization label
 * checks that the app is installed, then either runs Alipay's AuthTask on a worker thread or
 * starts WeChat login through UMShareAPI. Both results reach AuthHandler, which calls
 * presenter.submitSuccess, while progress dialog 1000 stays up until showRefundResult, a failure
 * or onResume closes it.
 */
package com.synolio.anxin.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.RefundWayPresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.model.RefundData;
import com.synolio.anxin.pay.alipay.AuthResult;
import com.synolio.anxin.view.RefundView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ToastUtils;

public class RefundAuthorizationActivity extends BaseToolBarActivity implements RefundView {

    @Bind(R.id.id_item_view)
    RadioGroup mItemView;
    @Bind(R.id.id_authorization_textView)
    TextView mAuthorizationTextView;
    @Bind(R.id.id_alipay_textView)
    RadioButton mAlipayTextView;
    @Bind(R.id.id_wechat_textView)
    RadioButton mWechatTextView;

    /**
     * This activity itself, used as the Context for the WeChat listener's toasts.
     */
    private Context context;
    private RefundData refundData;
    private RefundWayPresenter presenter;
    private String authInfo;
    private String authCode;
    /**
     * Created in onCreate on the main thread, so this no-argument Handler runs handleMessage on
     * the main looper, which is where the Alipay worker thread's result lands.
     */
    private AuthHandler authHandler;
    // 0 = Alipay, 1 = WeChat
    private int payType = 0;
    private IWXAPI wxApi;
    /**
     * Set when WeChat authorization starts and cleared in onComplete; if it is still set when the
     * activity resumes, onResume closes the dialog itself.
     */
    private boolean authInProgress = false;
    /**
     * True once WeChat authorization has completed; onDestroy uses it to revoke that authorization
     * exactly once.
     */
    private boolean weChatAuthorized = false;

    private void authorizeAlipay() {
        // Captured before the thread starts, so the worker uses the auth info present at click
        // time even if showMessage replaces it later.
        final String info = authInfo;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(RefundAuthorizationActivity.this);
                // authV2 blocks until Alipay returns a result map, which is why it runs on its own
                // thread instead of the main thread.
                Map<String, String> result = authTask.authV2(info, true);
                Message message = new Message();
                message.what = 0;
                message.obj = result;
                // Sending through authHandler moves the result back to the main thread, where
                // views and the presenter are used; what 0 selects the Alipay branch.
                authHandler.sendMessage(message);
            }
        };
        Thread thread = new Thread(authRunnable);
        thread.start();
        // Dialog 1000 is the non-cancelable progress dialog. It stays up until showRefundResult or
        // the failure branch in AuthHandler dismisses it.
        showDialog(1000);
    }

    /**
     * Shows a radio button only for a refund way that refundData allows and preselects one,
     * keeping payType in step with the checked button. Both allowed, or only Alipay, gives payType
     * 0 with Alipay checked. Only WeChat gives payType 1 with the WeChat wording. Neither allowed
     * hides the label and closes the screen.
     */
    private void updatePayOptions() {
        mAlipayTextView.setVisibility(refundData.isCanAliPay() ? View.VISIBLE : View.GONE);
        mWechatTextView.setVisibility(refundData.isCanWeChat() ? View.VISIBLE : View.GONE);
        if (!refundData.isCanAliPay() && !refundData.isCanWeChat()) {
            mAuthorizationTextView.setVisibility(View.GONE);
            finish();
        } else if (refundData.isCanAliPay() && refundData.isCanWeChat()) {
            payType = 0;
            mItemView.check(R.id.id_alipay_textView);
            mAuthorizationTextView.setVisibility(View.VISIBLE);
        } else if (refundData.isCanAliPay() && !refundData.isCanWeChat()) {
            payType = 0;
            mItemView.check(R.id.id_alipay_textView);
            mAuthorizationTextView.setVisibility(View.VISIBLE);
        } else if (!refundData.isCanAliPay() && refundData.isCanWeChat()) {
            payType = 1;
            mItemView.check(R.id.id_wechat_textView);
            // RadioGroup.check does not fire the buttons' click listeners, so onEvent never sets
            // this wording for a programmatic check and it is set here.
            mAuthorizationTextView.setText(R.string.string_refund_authorization_user_wechat_text);
            mAuthorizationTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Revokes the WeChat authorization through UMShareAPI; only success is logged, while errors
     * and cancels are ignored.
     */
    private void unbindWeChat() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtil.debug("@@@@@@@@@@@@@@", "取消授权成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void showRefund(RefundData refundData) {
        // The stored refundData also supplies the rvId and pay-way values that AuthHandler
        // submits.
        this.refundData = refundData;
        updatePayOptions();
    }

    @Override
    public void showMessage(String authInfo) {
        // Holds the Alipay auth string read by the next authorizeAlipay call; the field stays null
        // until this runs.
        this.authInfo = authInfo;
    }

    @Override
    public void showRefundResult(boolean success, String message) {
        // Closes the progress dialog that stays open through a successful authorization, opens the
        // result screen with the chosen payType and the presenter's outcome, then finishes this
        // screen.
        dismissDialog(1000);
        Navigator.openAuthorization(this, payType, success, message);
        finish();
    }

    @OnClick(R.id.id_authorization_textView)
    public void onClick() {
        // payType 0 runs Alipay and any other value runs WeChat; each path first checks that the
        // app's package is installed and shows a toast instead of starting if it is not.
        if (payType == 0) {
            if (!CommonUtil.isPackageInstalled(this, "com.eg.android.AlipayGphone")) {
                ToastUtils.showToastRes(this, R.string.string_add_order_pay_alipay_install_text);
                return;
            }
            authorizeAlipay();
        } else {
            if (!CommonUtil.isPackageInstalled(this, "com.tencent.mm")) {
                ToastUtils.showToastRes(this, R.string.string_add_order_pay_wechat_install_text);
                return;
            }
            // getPlatformInfo starts WeChat login and reports through umAuthListener: onStart
            // shows the dialog, and onComplete supplies the openid.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_authorization);
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        context = this;
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        authHandler = new AuthHandler();
        presenter = new RefundWayPresenter(this, this);
        // The refund ways are loaded for the refund id from the "id" extra, and the Alipay auth
        // info beside them.
        presenter.loadWay(id);
        presenter.loadAlipayData();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 1000 is built here, as an indeterminate progress dialog the user cannot cancel;
        // any other id goes to the default implementation.
        if (id == 1000) {
            ProgressDialog progress = new ProgressDialog(this);
            dialog = progress;
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.setMessage(getString(R.string.string_refund_authorization_loading_text));
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Revoke the WeChat authorization obtained during this screen
        if (weChatAuthorized) {
            unbindWeChat();
            weChatAuthorized = false;
        }
    }

    @OnClick({R.id.id_alipay_textView, R.id.id_wechat_textView})
    public void onEvent(RadioButton textView) {
        switch (textView.getId()) {
            case R.id.id_alipay_textView:
                payType = 0;
                mAuthorizationTextView.setText(R.string.string_refund_authorization_use_alipay_text);
                break;
            case R.id.id_wechat_textView:
                payType = 1;
                mAuthorizationTextView.setText(R.string.string_refund_authorization_user_wechat_text);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from WeChat; the flag is still set only if onComplete has
        // not cleared it, so the dialog is closed here.
        if (authInProgress) {
            authInProgress = false;
            dismissDialog(1000);
        }
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancellation shows a long toast and closes the progress dialog.
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
            dismissDialog(1000);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            weChatAuthorized = true;
            // Cleared here so onResume does not dismiss the dialog while presenter.submitSuccess is
            // still running; showRefundResult dismisses it.
            authInProgress = false;
            // The openid from WeChat's data map is the value submitted for a WeChat refund.
            String openId = data.get("openid");
            Message message = new Message();
            message.what = 1;
            message.obj = openId;
            // Calling handleMessage directly runs case 1 at once on this callback's thread instead
            // of queuing it on the handler.
            authHandler.handleMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable errorCode) {
            Toast.makeText(context, "失败：" + errorCode.getMessage(), Toast.LENGTH_LONG).show();
            dismissDialog(1000);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            authInProgress = true;
            showDialog(1000);
        }
    };

    @SuppressLint("HandlerLeak")
    private class AuthHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    AuthResult authResult = new AuthResult(result, true);
                    // Both checks must pass; for example, a status of "9000" with any result code
                    // other than "200" still takes the failure branch, closing the dialog and
                    // showing a toast.
                    String resultStatus = authResult.getResultStatus();
                    // Alipay reports a successful authorization with status 9000 and result code 200
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authCode = authResult.getAuthCode();
                        // The dialog stays open on success; showRefundResult dismisses it when the
                        // presenter reports back.
                        presenter.submitSuccess(authCode, refundData.getRvId(), refundData.getPayWayAliPay());
                    } else {
                        dismissDialog(1000);
                        ToastUtils.showToast(getApplicationContext(), "授权失败请重试");
                    }
                    break;
                case 1:
                    String openId = (String) msg.obj;
                    // No status check is made here, since this case is reached only from
                    // umAuthListener's onComplete.
                    presenter.submitSuccess(openId, refundData.getRvId(), refundData.getPayWayWeChat());
                    break;
                default:
                    break;
            }
        }
    }
}
