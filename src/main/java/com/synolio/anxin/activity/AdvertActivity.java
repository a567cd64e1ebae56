/*
 * Shows a stored advert for a few seconds and then closes. onCreate reads the advert from
 * PreferenceStore, loads its image with Glide, reports a "show" statistic and starts a
 * once-a-second countdown on a Handler. The screen finishes when the countdown ends or the label
 * is tapped. It also finishes after an image tap, which first follows the advert's jump and
 * reports a "click". With no stored advert, nothing is shown and no countdown runs, so only a
 * label tap closes the screen.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.MallPresenter;
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.HomeView;

import me.pelsatix.android.log.LogUtil;

public class AdvertActivity extends BaseActivity {
    @Bind(R.id.id_advert_imageView)
    ImageView mAdvertImageView;
    @Bind(R.id.id_time_textView)
    TextView mTimeTextView;
    private AdvertData advertData;
    private Handler countdownHandler;
    /**
     * Default only; onCreate replaces it with the advert's second value.
     */
    private int countdown = 3;
    /**
     * First runs straight from onCreate, so the label shows the full count only briefly. With
     * second = 3 the runs show 2, then 1 a second later, and finish a second after that, about two
     * seconds in all. A value of 1 or less finishes on the first run.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                finish();
            } else {
                mTimeTextView.setText(getString(R.string.string_advert_time_tick_text, countdown));
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };
    private HomeView advertView;
    private MallPresenter advertReporter;

    @OnClick({R.id.id_advert_imageView, R.id.id_time_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_advert_imageView:
                // With no advert loaded, tapping the image does nothing.
                if (advertData == null) {
                    break;
                }
                Navigator.handleJump(this, advertData.getJump());
                // finish only marks the activity to close, so the statistic below is still built
                // and sent.
                finish();
                JSONObject clickStatistics = new JSONObject();
                clickStatistics.put("ad_id", advertData.getId());
                clickStatistics.put("ad_type", "advert");
                clickStatistics.put("action_type", "click");
                advertReporter = new MallPresenter(AdvertActivity.this, advertView);
                advertReporter.postAdStatistics(clickStatistics.toString());
                break;
            case R.id.id_time_textView:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);
        advertData = PreferenceStore.getAdvert(this);
        if (advertData != null) {
            countdown = advertData.getSecond();
            Glide.with(this)
                    .load(advertData.getFilePath())
                    .into(mAdvertImageView);
            mTimeTextView.setText(getString(R.string.string_advert_time_tick_text, countdown));
            LogUtil.debug("显示广告图：" + advertData);
            JSONObject prefetchStatistics = new JSONObject();
            prefetchStatistics.put("ad_id", advertData.getId());
            prefetchStatistics.put("ad_type", "advert");
            prefetchStatistics.put("action_type", "show");
            advertReporter = new MallPresenter(AdvertActivity.this, advertView);
            advertReporter.postAdStatistics(prefetchStatistics.toString());
            countdownHandler = new Handler();
            countdownHandler.post(countdownTask);
        }
    }

    @Override
    protected void onDestroy() {
        // The Handler exists only when an advert was loaded. Removing all its callbacks keeps the
        // countdown from running after the activity is destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
