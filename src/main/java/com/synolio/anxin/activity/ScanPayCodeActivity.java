/*
 * Sits between the QR scanner and whatever screen the scanned code leads to. onCreate opens the
 * capture screen at once with request code 1000, and onActivityResult sorts the scanned text.
 * Ordinary web links open in a plain web view. Links containing the jump address and any non-link
 * text are posted to ScanPresenter along with the current depot id. The presenter answers through
 * the JumpDataView callbacks, which either navigate to the returned target or simply close the
 * screen.
 */
package com.synolio.anxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.ScanPresenter;
import com.synolio.anxin.view.JumpDataView;
import me.pelsatix.android.log.LogUtil;

/**
 * @class 付款码识别后操作页面
 */
public class ScanPayCodeActivity extends Activity implements JumpDataView {

    /**
     * Created in onCreate with this activity as both context and result view; its replies arrive
     * in onJumpData or onError2.
     */
    private ScanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ScanPresenter(this, this);
        Navigator.startCaptureForResult(this, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed scan leaves nothing to handle, so the screen backs out straight
        // away.
        if (resultCode != RESULT_OK) {
            onBackPressed();
            return;
        }
        String result = data.getStringExtra("result");
        // Either check is enough to treat the text as a link. A plain web address takes this
        // branch, while plain text such as a pay code goes straight to the server.
        if (Patterns.WEB_URL.matcher(result).matches() || URLUtil.isValidUrl(result)) {
            // Links containing the jump address are not opened directly; the server resolves them
            // like any other code.
            if (!result.contains("http://auth.company.example/jump/url")) {
                Navigator.openNoCookieWeb(this, result, "");
                finish();
            } else {
                submitScanResult(result);
            }
        } else {
            submitScanResult(result);
        }
    }

    /**
     * Shows the blocking progress dialog and posts {"str": scanned text, "depot_id": current
     * depot}. The reply arrives in onJumpData or onError2.
     */
    private void submitScanResult(String result) {
        // Dialog 1000 comes from onCreateDialog and cannot be cancelled by the user. It stays
        // until onError2 dismisses it or the screen finishes.
        showDialog(1000);
        JSONObject object = new JSONObject();
        object.put("str", result);
        object.put("depot_id", CheckinState.getInstance().getDepotId());
        presenter.handleScanQrcode(object.toString());
        LogUtil.debug("扫描结果：" + object.toString());
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1000 gets the indeterminate progress dialog; any other id falls back to the
        // default handling.
        if (id == 1000) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(getString(R.string.string_check_scan_qrcode_progress_text));
            return dialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onJumpData(JumpData jumpData) {
        // The next screen is started before this one finishes, so the scan screen does not stay in
        // the back stack.
        Navigator.handleJump(this, jumpData);
        finish();
    }

    @Override
    public void onError2(Throwable error) {
        // Closes the progress dialog and leaves without showing the error to the user.
        dismissDialog(1000);
        finish();
    }
}
