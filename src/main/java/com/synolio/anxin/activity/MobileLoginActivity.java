/*
 * Runs sign-in by phone number and SMS code. Taps reach onClickEvent, which checks that the fields
 * are not empty and hands the input to LoginPresenter2. The presenter answers through the
 * ActionView callbacks, which start the resend countdown, switch to register mode, submit, or
 * close the screen. attemptLogin submits only when the agreement checkbox is ticked, and otherwise
 * shows the agreement fragment. submitLogin shows the progress dialog with id 1000, and the
 * success and error callbacks dismiss it.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.fragment.AgreementMobileLoginFragment;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.LoginPresenter2;
import com.synolio.anxin.view.ActionView;

import java.util.Calendar;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

public class MobileLoginActivity extends BaseToolBarActivity implements ActionView {

    @Bind(R.id.id_phone_edittext)
    EditText mPhoneEditText; // 手机号码

    @Bind(R.id.id_phone_code_edittext)
    EditText mPhoneCodeEditText; // 手机验证码

    @Bind(R.id.id_get_code_button)
    TextView mPhoneCodeButton;

    @Bind(R.id.id_register_textView)
    TextView mReigisterTextView; // 注册

    @Bind(R.id.id_protocal_textView)
    TextView mProtocolTextView; // 切换登录方式

    @Bind(R.id.id_copyright_textView)
    TextView mCopyrightTextView; // 版权信息

    @Bind(R.id.id_checkbox_view)
    CheckBox mCheckBox;

    @Bind(R.id.id_privacy_textView)
    TextView mPrivacyTextView;


    /**
     * Created once in onCreate and cancelled in onDestroy, so its ticks stop touching
     * mPhoneCodeButton once the activity is gone.
     */
    private CodeCountDownTimer codeTimer; // 倒计时

    private LoginPresenter2 presenter; // P层

    /**
     * Kept from the last submit so that onActionFive can pass the same number and code to the
     * profile screen.
     */
    private String phone; // 手机号码
    private String phoneCode; // 手机验证码

    /**
     * Set in submitLogin and cleared in onError2, so an error dismisses the progress dialog only
     * when a submit has shown it.
     */
    private boolean loading = false;
    private String extraData; // 传递数据, 用于登录完成后跳转

    /**
     * Set by onActionTwo and never cleared in this class. Once it is true, every later submitLogin
     * sends a code check instead of a login.
     */
    private boolean registerMode; // 注册模式

    private AgreementMobileLoginFragment agreementFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        ButterKnife.bind(this);

        extraData = getIntent().getStringExtra("data");
        // 60 000 ms in total with 1 000 ms ticks keeps the code button locked for about sixty
        // seconds after each sent code.
        codeTimer = new CodeCountDownTimer(60000L, 1000L);
        presenter = new LoginPresenter2(this, this);
        mReigisterTextView.setText(Html.fromHtml(getString(R.string.string_login_register_label_text)));
        mProtocolTextView.setText(Html.fromHtml(getString(R.string.string_login_phone_code_way_text)));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mCopyrightTextView.setText(getString(R.string.string_login_copyright_label_new_text, year));

        setupAgreementText();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // The id 1000 must match the showDialog and dismissDialog calls below. Any other id falls
        // back to the base class.
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key can't close it while a request is pending. It stays
            // up until dismissDialog(1000) runs.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.string_login_loading_message_text));
            dialog = progressDialog;
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so that onTick and onFinish can't run against a
        // destroyed view.
        codeTimer.cancel();
        super.onDestroy();
    }

    /**
     * 1. 获取手机验证码
     * 2. 登录
     */
    @OnClick({R.id.id_get_code_button, R.id.id_register_textView, R.id.id_login_button,
            R.id.id_protocal_textView})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_get_code_button:
                requestPhoneCode();
                break;
            case R.id.id_forget_textView:
                Navigator.openForgetPwd(this);
                break;
            case R.id.id_register_textView:
                Navigator.openRegister(this);
                break;
            case R.id.id_login_button:
                attemptLogin();
                break;
            case R.id.id_protocal_textView:
                // Opens the other login screen and passes extraData along, so the jump after login
                // is kept, then finishes this one.
                Navigator.openLogin(this, extraData);
                finish();
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestPhoneCode() {
        // Only emptiness is checked, so any non-empty text goes to the presenter exactly as typed.
        if (isPhoneValid()) {
            String phoneText = mPhoneEditText.getText().toString();
            presenter.requestPhoneCode(phoneText);
        }
    }

    /**
     * 登录, 进行必要验证
     */
    private void attemptLogin() {
        if (isPhoneValid() && isPhoneCodeValid()) {
            confirmAgreementAndLogin();
        }
    }

    /**
     * 提交登录信息
     */
    private void submitLogin() {
        // The dialog is shown and loading is set before the request, so an error that arrives
        // early still finds loading true and can dismiss the dialog.
        showDialog(1000);
        loading = true;
        phone = mPhoneEditText.getText().toString();
        phoneCode = mPhoneCodeEditText.getText().toString();
        // The same button sends either request. onActionTwo decides which one by setting
        // registerMode.
        if (registerMode) {
            presenter.checkPhoneCode(phone, phoneCode);
        } else {
            presenter.login(phone, phoneCode);
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    /**
     * 确认协议, 确认勾选协议, 开始登录
     */
    private void confirmAgreementAndLogin() {
        // When the box is unticked, the login waits on the agreement fragment, which gets this
        // activity as its listener. When it is ticked, the login is submitted at once.
        if (!mCheckBox.isChecked()) {
            // The fragment is created lazily on the first unticked attempt and reused on later
            // taps.
            if (agreementFragment == null) {
                agreementFragment = new AgreementMobileLoginFragment();
            }
            agreementFragment.setAgreeListener(this);
            agreementFragment.showIfNotAdded(getSupportFragmentManager());
        } else {
            submitLogin();
        }
    }

    /**
     * 设置协议及隐私政策属性
     */
    private void setupAgreementText() {
        String agreementText = getString(R.string.string_agreement_register_text);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementText);
        // The extra character lies after agreementText and so outside the size span set next. Text
        // appended to the end therefore takes the view's own size.
        spannableString.append("\u200B");
        // The int constructor of AbsoluteSizeSpan takes pixels, so this size does not scale with
        // screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(36), 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userServiceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(MobileLoginActivity.this, "http://h5.service.example/service-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openPrivacy(MobileLoginActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan userPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(MobileLoginActivity.this, "http://h5.service.example/personal-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        // 12–18, 18–24 and 25–36 are fixed character offsets into the string resource. For
        // example, [12, 18) marks six characters. If that string is reworded or translated, the
        // links land on other text.
        spannableString.setSpan(userServiceSpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userPrivacySpan, 25, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());  // 必须把movementmethod方法赋值给控件才能有效果
        mPrivacyTextView.setHighlightColor(Color.parseColor("#00000000"));  // 设置点击后的颜色为透明，否则会一直出现高亮
        mPrivacyTextView.setText(spannableString);

    }

    @Override
    public void onError2(Throwable throwable) {
        // Guarded by loading because dismissDialog throws for an id whose dialog was never shown.
        if (loading) {
            dismissDialog(1000);
            loading = false;
        }
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mPhoneCodeButton.setEnabled(true);
            mPhoneCodeButton.setText(R.string.string_register_get_phone_code_text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42 500 ms remaining shows "42". The button
            // stays disabled until onFinish restores its label.
            mPhoneCodeButton.setText((millisUntilFinished / 1000) + "");
            mPhoneCodeButton.setEnabled(false);
        }
    }

    public boolean isPhoneValid() {
        boolean valid = true;
        // An empty field shows a toast and returns false, which stops the caller before any
        // presenter request.
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_phone_code_empty_text);
            valid = false;
        }
        return valid;
    }

    public boolean isPhoneCodeValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_register_phone_code_text);
            valid = false;
        }
        return valid;
    }

    @Override
    public void onActionOne() {
        // Starts the sixty-second lock on the code button and tells the user that the code was
        // sent.
        codeTimer.start();
        ToastUtils.showToastRes(this, R.string.string_register_send_phone_code_success_text);
    }

    @Override
    public void onActionTwo() {
        // Switches later submits to the code-check path, then runs the same countdown and toast as
        // onActionOne.
        registerMode = true;
        onActionOne();
    }

    @Override
    public void onActionThree() {
        // Submits directly, without rechecking the fields or the checkbox.
        submitLogin();
    }

    @Override
    public void onActionFour() {
        // When a target came in with the intent, it is opened before this screen closes. The
        // "loginSecurity" event lets subscribers react to the login.
        if (!TextUtils.isEmpty(extraData)) {
            Navigator.openX5Web(MobileLoginActivity.this, extraData, "");
        }
        dismissDialog(1000);
        EventBus.getInstance().postEvent("loginSecurity");
        onBackPressed();
    }

    @Override
    public void onActionFive() {
        dismissDialog(1000);
        // Uses the phone and code stored by submitLogin, so it relies on a submit having run
        // first.
        Navigator.openProfile(MobileLoginActivity.this, phone, phoneCode);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so that it doesn't stay up after the activity closes.
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        super.onBackPressed();
    }
}
