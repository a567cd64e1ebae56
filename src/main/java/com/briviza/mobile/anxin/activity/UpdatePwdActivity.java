/*
 * Password change screen: the submit handler checks the three inputs in a fixed order and shows
 * the message for the first check that fails; otherwise it passes the old and confirmed passwords
 * to UpdatePwdPresenter, which reports back through onPasswordUpdated.
 */
package com.briviza.mobile.anxin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;
import com.briviza.mobile.anxin.presenter.UpdatePwdPresenter;
import com.briviza.mobile.anxin.view.UpdatePwdView;

/**
 * 修改密码Activity.
 */
public class UpdatePwdActivity extends BaseToolBarActivity implements UpdatePwdView {

    @Bind(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @Bind(R.id.id_new_pwd_edittext)
    EditText mNewPwdEditText;
    @Bind(R.id.id_confirm_pwd_edittext)
    EditText mConfirmPwdEditText;

    private UpdatePwdPresenter presenter;

    @OnClick({R.id.id_sumbit_button})
    public void onClickEvent(View view) {
        if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            me.pelsatix.android.h.d_2.a(this, R.string.string_update_password_old_message_text);
        } else if (TextUtils.isEmpty(mNewPwdEditText.getText())) {
            me.pelsatix.android.h.d_2.a(this, R.string.string_update_password_new_message_text);
        } else if (!TextUtils.equals(mConfirmPwdEditText.getText(), mNewPwdEditText.getText())) {
            // Reached only when the old and new fields are both filled and the confirm text
            // differs from the new text exactly, e.g. "abc1" against "abc1 " fails.
            me.pelsatix.android.h.d_2.a(this, R.string.string_update_password_confirm_message_text);
        } else {
            me.pelsatix.android.h.e_2.a(mConfirmPwdEditText);
            // The confirm value is sent as the new password; at this point it equals the new
            // field.
            presenter.updatePassword(mPasswordEditText.getText().toString(), mConfirmPwdEditText.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);

        // The activity fills both constructor arguments and, as an UpdatePwdView, is the object
        // the presenter reports back to.
        presenter = new UpdatePwdPresenter(this, this);
    }

    @Override
    public void onPasswordUpdated() {
        me.pelsatix.android.h.d_2.a(this, R.string.string_update_password_success_text);
        // Leaves the screen right after showing the update message.
        onBackPressed();
    }
}
