// Stand-in for com.umeng.socialize.media.WBShareCallBackActivity (Umeng share SDK, not served by any
// registry): the activity Sina Weibo returns to after a share. No share reaches Weibo here, so
// there is no result to hand on and it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
