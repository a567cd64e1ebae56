// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): it asks the Alipay app to authorize the
// merchant and returns the auth code. There is no Alipay here and no network: every request comes back as
// the user's cancel (resultStatus "6001", no result), so no auth code is ever given.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Runs the authorization and returns the SDK's result map: resultStatus, result (the
     * "success=...&result_code=...&auth_code=..." pairs on success) and memo.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
