/*
 * Entry screen with login and register buttons. Each button's text comes from a string resource
 * whose first line is drawn bold at 18sp, with the rest left in the normal style. Taps go to
 * onClickEvent, which opens the mobile login screen or the registration screen.
 */
package com.synolio.anxin.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.util.DisplayUtils;

/**
 * StartUp
 */
public class StartUpActivity extends BaseActivity {
    @Bind(R.id.id_imageView)
    ImageView mImageView;
    @Bind(R.id.id_login_button)
    TextView mLoginTextView;
    @Bind(R.id.id_register_button)
    TextView mRegisterTextView;


    /**
     * 设置首行加粗
     */
    private void setBoldHeadline(TextView textView, int textRes) {
        String text = getString(textRes);
        // The position of the first newline marks where the headline ends. For "Login\nWith phone"
        // the index is 5, so both spans cover characters 0 to 6, which includes the newline. If
        // the text has no newline, the index is -1 and the span 0 to 0 styles nothing.
        int index = text.indexOf("\n");
        // AbsoluteSizeSpan with a single int argument takes pixels, so the 18sp size is first
        // converted for this screen's density.
        int titleFontSize = (int) DisplayUtils.spToPx(this, 18);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(titleFontSize), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.id_login_button, R.id.id_register_button})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_login_button:
                Navigator.openMobileLogin(this);
                break;
            case R.id.id_register_button:
                Navigator.openRegister(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the status bar is made translucent, so the layout draws beneath
            // it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setBoldHeadline(mLoginTextView, R.string.string_startup_login_text);
        setBoldHeadline(mRegisterTextView, R.string.string_startup_register_text);
    }
}
