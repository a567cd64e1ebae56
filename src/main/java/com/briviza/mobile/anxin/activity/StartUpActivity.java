/*
 * Landing screen with login and register buttons, reached from the splash when no login is
 * recorded. onCreate makes the status bar translucent on KitKat and later, then styles each button
 * label so its first line is bold and drawn at a fixed size. Clicks are dispatched by view id to
 * the matching Navigator call.
 */
package com.briviza.mobile.anxin.activity;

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
import com.briviza.mobile.anxin.base.BaseActivity;
import com.briviza.mobile.anxin.util.Navigator;

public class StartUpActivity extends BaseActivity {

    @Bind(R.id.id_imageView)
    ImageView mImageView;
    @Bind(R.id.id_login_button)
    TextView mLoginTextView;
    @Bind(R.id.id_register_button)
    TextView mRegisterTextView;

    private void setHighlightedText(TextView textView, int strId) {
        String highlightedText = getString(strId);
        // The label string must contain a line break; index + 1 makes the spans include the break
        // itself, e.g. "Login\nSign in" gives index 5, so characters 0 to 5 are styled.
        int index = highlightedText.indexOf("\n");
        // Cast to int because this AbsoluteSizeSpan constructor takes an integer size in pixels.
        int textSize = (int) me.pelsatix.android.h.a_2.b(this, 18.0F);
        SpannableString spanString = new SpannableString(highlightedText);

        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new AbsoluteSizeSpan(textSize),
                0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }

    @OnClick({R.id.id_login_button, R.id.id_register_button})
    public void onClickEvent(View view) {
        // Both buttons share this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.id_login_button:
                Navigator.openLogin(this);
                break;
            case R.id.id_register_button:
                Navigator.openRegister(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        ButterKnife.bind(this);

        /*
         * 采用沉浸式状态栏时，隐藏状态栏背景颜色.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing the flag as both value and mask turns on only that window flag and leaves
            // the others unchanged.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setHighlightedText(mLoginTextView, R.string.string_startup_login_text);
        setHighlightedText(mRegisterTextView, R.string.string_startup_register_text);
    }
}
