/*
 * Runs a two-page password reset. On the first page the phone number is validated and a code is
 * requested, then the phone and code are sent to be checked. The flipper then advances to a page
 * where a non-empty new password must match its confirmation before resetPassword is sent. The
 * presenter reports back through the TripleActionView callbacks: onShown starts the 60-second
 * resend countdown, onHidden stops it and flips to the next page, and onDismissed opens the main
 * screen. The timer is created in onCreate and cancelled in onDestroy.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.navigation.InputLayoutHelper;
import com.synolio.anxin.presenter.ForgetPasswordPresenter;
import com.synolio.anxin.view.TripleActionView;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.util.KeyboardUtils;

/**
 * 忘记密码
 *
 */

public class ForgetPwdActivity extends BaseToolBarActivity implements TripleActionView {

    @Bind(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @Bind(R.id.id_phone_code_edittext)
    EditText mPhoneCodeEditText;
    @Bind(R.id.id_get_code_button)
    TextView mPhoneCodeButton;
    @Bind(R.id.id_new_pwd_edittext)
    EditText mNewPwdEditText;
    @Bind(R.id.id_confirm_pwd_edittext)
    EditText mConfirmPwdEditText;
    @Bind(R.id.id_viewflipper)
    ViewFlipper mViewFlipper;
    @Bind(R.id.id_newPwd_input_layout)
    TextInputLayout mNewPwdInPutLayout;
    @Bind(R.id.id_confirmPwd_input_layout)
    TextInputLayout mConfirmPwdInputLayout;

    private String phone;
    private String code;
    private ForgetPasswordPresenter presenter;
    private CodeCountDownTimer codeTimer;

    /**
     * Counts down the resend wait on the get-code button. Each tick shows the whole seconds left
     * and keeps the button disabled, and onFinish restores the button's label and enables it
     * again.
     */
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
            // Integer division truncates, so 59400 ms left shows as "59".
            mPhoneCodeButton.setText(""+(millisUntilFinished / 1000));
            mPhoneCodeButton.setEnabled(false);
        }
    }

    /**
     * The request goes out only when checkPhone passes, and checkPhone has already shown a toast
     * on failure.
     */
    private void requestCode() {
        if (checkPhone()) {
            String phoneNumber = mPhoneEditText.getText().toString();
            presenter.sendPhoneCode(phoneNumber);
        }
    }

    /**
     * 进行验证码验证
     */
    private void verifyCode() {
        // Each check shows its own toast on failure. Because && short-circuits, checkCode is
        // skipped when the phone is invalid, so at most one toast appears.
        if (checkPhone() && checkCode()) {
            phone = mPhoneEditText.getText().toString();
            code = mPhoneCodeEditText.getText().toString();

            presenter.checkPhoneCode(phone, code);
        }
    }

    /**
     * 手机号验证
     */
    private boolean checkPhone() {
        // An empty field and a pattern mismatch get different messages. Patterns.PHONE accepts
        // digits mixed with common separators such as spaces, dashes and parentheses, not one
        // strict format.
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_register_mobile_number_text);
        } else if (!Patterns.PHONE.matcher(mPhoneEditText.getText()).matches()) {
            ToastUtils.showToastRes(this, R.string.string_register_phone_number_error);
        } else {
            return true;
        }
        return false;
    }

    private boolean checkCode() {
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_register_phone_code_text);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);

        // 60000 ms in total with 1000 ms ticks gives a one-minute countdown.
        codeTimer = new CodeCountDownTimer(60000, 1000);
        presenter = new ForgetPasswordPresenter(this, this);
        InputLayoutHelper.setup(mNewPwdInPutLayout);
        InputLayoutHelper.setup(mConfirmPwdInputLayout);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching mPhoneCodeButton after the
        // activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.id_sumbit_button)
    public void onForgetClickEvent(View view) {
        // The new password must be non-empty and equal to the confirmation. TextUtils.equals
        // compares the text contents character by character.
        if (TextUtils.isEmpty(mNewPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_update_password_new_message_text);
        } else if (!TextUtils.equals(mConfirmPwdEditText.getText(), mNewPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_update_password_confirm_message_text);
        } else {
            // phone and code are read again from the first page's fields, so resetPassword gets
            // whatever those fields still hold.
            phone = mPhoneEditText.getText().toString();
            code = mPhoneCodeEditText.getText().toString();
            presenter.resetPassword(phone, code, mConfirmPwdEditText.getText().toString());
            KeyboardUtils.hideKeyboard(mConfirmPwdEditText);
        }
    }

    @OnClick({R.id.id_get_code_button, R.id.id_next_step_button,
            R.id.id_cleartext_imageView, R.id.id_clearpwd_imageView})
    public void onGetCodeClickEvent(View view) {
        // Branches on the clicked view's id. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.id_get_code_button:   //获取验证码
                requestCode();
                break;
            case R.id.id_next_step_button: //下一步
                verifyCode();
                break;
            case R.id.id_cleartext_imageView:  //清除电话号码
                mPhoneEditText.setText("");
                break;
            case R.id.id_clearpwd_imageView:  //清空密码
                // Only the new-password field is cleared; the confirmation field keeps its text.
                mNewPwdEditText.setText("");
                break;
        }
    }

    @Override
    public void onShown() {
        codeTimer.start();
        ToastUtils.showToastRes(this, R.string.string_register_send_phone_code_success_text);
    }

    @Override
    public void onHidden() {
        // The countdown is stopped before the flipper shows the next page, so the button's onTick
        // and onFinish no longer run once the flipper moves on.
        codeTimer.cancel();
        mViewFlipper.showNext();
    }

    @Override
    public void onDismissed() {
        // Opens the main screen. This method does not itself finish this activity.
        Navigator.openMain(this);
    }
}
