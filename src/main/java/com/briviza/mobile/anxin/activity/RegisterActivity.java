/*
 * First registration step. The get-code button checks the phone, asks the presenter to send a code
 * and starts a 60-second countdown on the button. The next-step button checks both the phone and
 * the code and submits them. onCodeVerified stops the countdown and passes the phone and code
 * saved at submit time to Navigator.toProfile.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.di.component.ActivityComponentConfig;
import com.briviza.mobile.anxin.di.component.RegisterComponent;
import com.briviza.mobile.anxin.di.module.RegisterModule;
import com.briviza.mobile.anxin.presenter.RegisterPresenter;
import com.briviza.mobile.anxin.view.RegisterView;
import com.briviza.mobile.anxin.util.Navigator;

import javax.inject.Inject;

import me.pelsatix.android.util.ToastUtils;

public class RegisterActivity extends BaseToolBarActivity implements RegisterView{

    @Inject
    RegisterPresenter presenter;

    @Bind(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @Bind(R.id.id_valide_code_edittext)
    EditText mPhoneCodeEditText;
    @Bind(R.id.id_get_code_button)
    TextView mPhoneCodeButton;

    private CodeCountDownTimer countDownTimer;

    /**
     * Saved in submitRegister so that onCodeVerified forwards exactly the submitted values, not
     * whatever the fields hold later.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down for about 60
        // seconds.
        this.countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    public void initComponent(ActivityComponentConfig activityComponentConfig) {
        RegisterComponent.builder()
                .activityComponentConfig(activityComponentConfig)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.id_get_code_button, R.id.id_next_step_button})
    public void onClickEvent(View view){
        // Both buttons share this handler; any other id matches no case and does nothing.
        switch (view.getId()){
            case R.id.id_get_code_button:
                this.requestCode();
                break;
            case R.id.id_next_step_button:
                this.submitRegister();
                break;
        }
    }

    private void requestCode(){
        if (validatePhone()){
            String mobile = mPhoneEditText.getText().toString();
            presenter.requestCode(mobile);
            // The countdown starts as soon as the request is made, without waiting for a reply;
            // its first tick disables the button.
            countDownTimer.start();
        }
    }

    private void submitRegister(){
        // && short-circuits, so with a bad phone only the phone hint shows and the code is not
        // checked.
        if (validatePhone() && validateCode()){
            this.phone = mPhoneEditText.getText().toString();
            this.code = mPhoneCodeEditText.getText().toString();

            presenter.submitRegister(this.phone, this.code);
        }
    }

    public boolean validatePhone(){
        if (TextUtils.isEmpty(mPhoneEditText.getText())){
            ToastUtils.show(this, R.string.string_register_mobile_number_hint);
            return false;
        } else if (!Patterns.PHONE.matcher(mPhoneEditText.getText()).matches()){
            ToastUtils.show(this, R.string.string_register_phone_number_error);
            return false;
        } else{
            return true;
        }
    }

    public boolean validateCode(){
        if (TextUtils.isEmpty(mPhoneCodeEditText.getText())){
            ToastUtils.show(this, R.string.string_register_phone_code_text);
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void onCodeVerified() {
        countDownTimer.cancel();

        Navigator.toProfile(this, this.phone, this.code);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no tick or finish callback touches the button of a
        // destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its callbacks can reach mPhoneCodeButton on the enclosing
     * activity.
     */
    class CodeCountDownTimer extends CountDownTimer{

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mPhoneCodeButton.setEnabled(true);

            mPhoneCodeButton.setText(R.string.string_register_get_validate_code_text);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the fraction, so 42700 ms shows "42".
            mPhoneCodeButton.setText((millisUntilFinished / 1000) + "");
            // Disabled on every tick, so no second code can be requested while counting; onFinish
            // turns it back on and restores the label.
            mPhoneCodeButton.setEnabled(false);
        }
    }
}
