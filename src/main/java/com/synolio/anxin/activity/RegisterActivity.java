/*
 * Registers a new account by phone: the user asks for an SMS code, types it in, and moves on to
 * the profile screen. PhoneCodePresenter sends and checks codes and reports back through
 * CountdownView. startCountdown runs a 60-second timer that disables the get-code button.
 * stopCountdown, called after the check, cancels the timer and opens the profile with the phone
 * and code, and validatePhone and validateCode guard both requests with toasts.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.PhoneCodePresenter;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.CommonUtil;
import com.synolio.anxin.view.CountdownView;

import me.pelsatix.android.util.ToastUtils;

public class RegisterActivity extends BaseToolBarActivity implements CountdownView {

    @Bind(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @Bind(R.id.id_phone_code_edittext)
    EditText mPhoneCodeEditText;
    @Bind(R.id.id_get_code_button)
    TextView mPhoneCodeButton;
    @Bind(R.id.id_protocal_textView)
    TextView mProtocalTextView;
    @Bind(R.id.id_login_textView)
    TextView mLoginTextView;

    /**
     * A 60-second timer with 1-second ticks, created in onCreate and cancelled in onDestroy and
     * stopCountdown.
     */
    private CodeCountDownTimer countDownTimer;

    private String phone;
    private String code;

    PhoneCodePresenter presenter;

    private void requestCode() {
        if (validatePhone()) {
            // This local variable shadows the field, so the phone field is set only by
            // submitRegistration.
            String phone = mPhoneEditText.getText().toString();
            presenter.sendPhoneCode(phone);
        }
    }

    /**
     * phone and code are kept in fields because stopCountdown passes them on after the server
     * replies.
     */
    private void submitRegistration() {
        if (validatePhone() && validateCode()) {
            phone = mPhoneEditText.getText().toString();
            code = mPhoneCodeEditText.getText().toString();
            presenter.checkPhoneCode(phone, code);
        }
    }

    /**
     * Fails with a toast on the first problem found: first empty input, then a number that
     * CommonUtil.isMobileNumber rejects.
     */
    public boolean validatePhone() {
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_register_mobile_number_text);
            return false;
        } else if (!CommonUtil.isMobileNumber(mPhoneEditText.getText().toString())) {
            ToastUtils.showToastRes(this, R.string.string_register_phone_number_error);
            return false;
        }
        return true;
    }

    public boolean validateCode() {
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_register_phone_code_text);
            return false;
        }
        return true;
    }

    @Override
    public void startCountdown() {
        // The countdown starts only when this callback runs, not when the code is requested.
        countDownTimer.start();
        ToastUtils.showToastRes(this, R.string.string_register_send_phone_code_success_text);
    }

    @Override
    public void stopCountdown() {
        countDownTimer.cancel();
        // Uses the phone and code stored by submitRegistration, then leaves this screen.
        Navigator.openProfile(this, phone, code);
        onBackPressed();
    }

    @OnClick({R.id.id_get_code_button, R.id.id_next_step_button, R.id.id_cleartext_imageView,
            R.id.id_protocal_textView, R.id.id_login_textView})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_get_code_button:
                requestCode();
                break;
            case R.id.id_next_step_button:
                submitRegistration();
                break;
            case R.id.id_cleartext_imageView:
                // Clearing the phone leaves the code field and any running countdown untouched.
                mPhoneEditText.setText("");
                mPhoneEditText.clearFocus();
                break;
            case R.id.id_protocal_textView:
                Navigator.openX5Web(this, "http://static.example/h5/user-agreement.html", "");
                break;
            case R.id.id_login_textView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new PhoneCodePresenter(this, this);
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        mLoginTextView.setText(Html.fromHtml(getString(R.string.string_register_login_label_text)));
        mProtocalTextView.setText(Html.fromHtml(getString(R.string.string_register_protocal_label_text)));

    }

    @Override
    protected void onDestroy() {
        // Cancelled before the superclass call so that no later tick writes to the button of a
        // destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the full minute has run, the button is enabled again with its get-code label.
            mPhoneCodeButton.setEnabled(true);
            mPhoneCodeButton.setText(R.string.string_register_get_phone_code_text);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division: for example, 42700 ms left shows 42. The
            // button stays disabled until onFinish.
            mPhoneCodeButton.setText(millisUntilFinished / 1000 + "");
            mPhoneCodeButton.setEnabled(false);
        }
    }

}
