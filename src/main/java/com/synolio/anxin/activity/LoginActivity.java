/*
 * Runs the password sign-in screen. Tapping the login button first checks that both phone and
 * password are filled in. If the consent checkbox is unticked, the user is asked for the agreement
 * through a dialog fragment; if it is ticked, a blocking progress dialog appears and the
 * credentials go to LoginPresenter. The activity serves as the presenter's LoadingView:
 * hideLoading closes the progress dialog, may open a web page taken from the launching Intent,
 * posts a loginSecurity event and leaves the screen. onError2 only closes the dialog. Id 1000 keys
 * the progress dialog across showDialog, dismissDialog and onCreateDialog.
 */
package com.synolio.anxin.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.synolio.anxin.fragment.AgreementLoginFragment;
import com.synolio.anxin.inject.component.AppComponent;
import com.synolio.anxin.inject.component.DaggerLoginComponent;
import com.synolio.anxin.di.LoginPresenterModule;
import com.synolio.anxin.navigation.InputLayoutHelper;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.LoginPresenter;
import com.synolio.anxin.view.LoadingView;

import java.util.Calendar;

import me.pelsatix.android.util.ToastUtils;
import me.pelsatix.android.util.KeyboardUtils;

public class LoginActivity extends BaseToolBarActivity implements LoadingView {

    @Bind(R.id.id_input_layout)
    TextInputLayout mInputLayout;
    @Bind(R.id.id_phone_edittext)
    EditText mPhoneEditText;
    @Bind(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @Bind(R.id.id_register_textView)
    TextView mReigisterTextView;
    @Bind(R.id.id_protocal_textView)
    TextView mProtocolTextView;
    @Bind(R.id.id_copyright_textView)
    TextView mCopyrightTextView;
    @Bind(R.id.id_checkbox_view)
    CheckBox mCheckBox;
    @Bind(R.id.id_privacy_textView)
    TextView mPrivacyTextView;

    private LoginPresenter presenter;
    private AgreementLoginFragment agreementFragment;

    /**
     * Optional data extra from the launching Intent. When it is non-empty, hideLoading passes it
     * to Navigator.openX5Web after login.
     */
    private String intentData;

    /**
     * Also reached through the binder's debouncing listeners. The protocol text switches to mobile
     * login and finishes this screen, which removes it from the back stack.
     */
    @OnClick({ R.id.id_forget_textView, R.id.id_register_textView, R.id.id_login_button, R.id.id_protocal_textView })
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_login_button:
                onLoginClicked();
                break;
            case R.id.id_forget_textView:
                Navigator.openForgetPwd(this);
                break;
            case R.id.id_register_textView:
                Navigator.openRegister(this);
                break;
            case R.id.id_protocal_textView:
                Navigator.openMobileLogin(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void onLoginClicked() {
        if (validateInput()) {
            checkAgreement();
        }
    }

    // Asks for the agreement first unless the checkbox is already ticked
    private void checkAgreement() {
        // The fragment is created once and reused on later taps. Each time it is shown, it
        // receives this activity through setPresenter.
        if (!mCheckBox.isChecked()) {
            if (agreementFragment == null) {
                agreementFragment = new AgreementLoginFragment();
            }
            agreementFragment.setPresenter(this);
            agreementFragment.showDialog(getSupportFragmentManager());
        } else {
            performLogin();
        }
    }

    private void performLogin() {
        // Id 1000 makes onCreateDialog build the non-cancelable progress dialog. It stays up until
        // hideLoading or onError2 dismisses the same id.
        showDialog(1000);
        String mobile = mPhoneEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        presenter.login(mobile, password);
        KeyboardUtils.hideKeyboard(mPhoneEditText);
    }

    private void setupPrivacyText() {
        String text = getString(R.string.string_agreement_login_text);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // A zero-width space is appended after the text, so it falls outside the size span, which
        // covers only the original characters.
        style.append("\u200B");
        // This constructor takes the size in pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(36);
        style.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan fuwuSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(LoginActivity.this, "http://h5.app.example/service-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan yinsiSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openPrivacy(LoginActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan geren = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(LoginActivity.this, "http://h5.app.example/personal-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };

        // The link ranges are fixed character offsets into the string resource, with exclusive
        // ends. Rewording or translating the text means updating these offsets; otherwise a span
        // covers the wrong words, or it runs past the end and setSpan throws.
        style.setSpan(fuwuSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(yinsiSpan, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(geren, 25, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the ClickableSpans respond to taps. The fully transparent
        // highlight hides the selection background when a link is pressed.
        mPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyTextView.setHighlightColor(Color.parseColor("#00000000"));
        mPrivacyTextView.setText(style);
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Builds the login component with this activity as the module argument and injects into
        // this activity.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError2(Throwable e) {
        dismissDialog(1000);
    }

    /**
     * Checks the phone first, then the password, and shows a toast hint for the first empty one.
     * Returns true only when both are non-empty.
     */
    public boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(mPhoneEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_login_mobile_number_hint);
        } else if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_login_user_password_hint);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void showLoading() {
        // Starts the login itself: this opens the progress dialog and calls presenter.login with
        // the current field values.
        performLogin();
    }

    @Override
    public void hideLoading() {
        if (!TextUtils.isEmpty(intentData)) {
            Navigator.openX5Web(this, intentData, "");
        }
        dismissDialog(1000);
        EventBus.getInstance().postEvent("loginSecurity");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        KeyboardUtils.hideKeyboard(mPasswordEditText);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this, this);
        intentData = getIntent().getStringExtra("data");
        InputLayoutHelper.setup(mInputLayout);
        // Both labels come from HTML-formatted string resources.
        mReigisterTextView.setText(Html.fromHtml(getString(R.string.string_login_register_label_text)));
        mProtocolTextView.setText(Html.fromHtml(getString(R.string.string_login_password_way_text)));
        int year = Calendar.getInstance()
                .get(Calendar.YEAR);
        mCopyrightTextView.setText(getString(R.string.string_login_copyright_label_new_text, year));
        setupPrivacyText();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 1000 is handled here; other ids fall back to the default behavior.
        if (id == 1000) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            // The dialog is non-cancelable, so Back cannot close it while the login call is
            // pending.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.string_login_loading_message_text));
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

}
