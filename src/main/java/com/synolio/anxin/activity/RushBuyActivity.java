/*
 * Screen that shares a web page to WeChat when its share button is tapped. onCreate creates and
 * registers the WeChat API client before binding views. The click handler then builds a titled
 * page message and hands it to that client. shareWebpage therefore relies on api having been set
 * in onCreate.
 */
package com.synolio.anxin.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RushBuyActivity extends BaseToolBarActivity {

    @Bind(R.id.id_share_button) Button ShareButton;

    /**
     * WeChat client, null until onCreate runs; used by every share request.
     */
    private IWXAPI api;

    private void shareWebpage() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.baidu.com";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "标题";
        msg.description = "描述信息";
        BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_wechat_pay);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = "webpage";
        api.sendReq(req);
    }


    @OnClick(R.id.id_share_button)
    public void onClick(View view) {
        shareWebpage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_buy);

        // Created with this activity as context and registered under the same app id it was
        // created with.
        api = WXAPIFactory.createWXAPI(RushBuyActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Binding after the client exists means any click reaching onClick already finds api set.
        ButterKnife.bind(this);
    }
}
