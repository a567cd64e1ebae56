/*
 * Form for changing the password, with old, new and confirm fields. Submit checks them in order
 * and shows a toast for the first problem found. If all checks pass, it sends the old and
 * confirmed passwords to the presenter. The presenter's onReset callback shows a success toast and
 * goes back, and back always hides the keyboard first.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.presenter.PasswordPresenter;
import com.synolio.anxin.navigation.InputLayoutHelper;
import com.synolio.anxin.view.ResetView;

import me.pelsatix.android.util.KeyboardUtils;
import me.pelsatix.android.util.ToastUtils;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseToolBarActivity implements ResetView {
    @Bind(R.id.id_password_edittext)
    EditText mPasswordEditText;
    @Bind(R.id.id_new_pwd_edittext)
    EditText mNewPwdEditText;
    @Bind(R.id.id_confirm_pwd_edittext)
    EditText mConfirmPwdEditText;
    @Bind(R.id.id_oldPwd_input_layout)
    TextInputLayout mOldPwdInputLayout;
    @Bind(R.id.id_newPwd_input_layout)
    TextInputLayout mNewPwdInputLayout;
    @Bind(R.id.id_confirmPwd_input_layout)
    TextInputLayout mConfirmPwdInputLayout;
    /**
     * Created in onCreate; onClickEvent relies on it being set before any submit.
     */
    private PasswordPresenter presenter;

    /**
     * 重置密码完成
     */
    @Override
    public void onReset() {
        // 提示修改成功
        ToastUtils.showToastRes(this, R.string.string_update_password_success_text);
        // 修改成功后返回
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The confirm field is used only to reach the window the keyboard belongs to.
        KeyboardUtils.hideKeyboard(mConfirmPwdEditText);
        super.onBackPressed();
    }

    /**
     * 提交
     */
    @OnClick(R.id.id_sumbit_button)
    public void onClickEvent(View view) {

        // Only the first failing check toasts: an empty old password, then an empty new password,
        // then a confirm mismatch.
        if (TextUtils.isEmpty(mPasswordEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_update_password_old_message_text);
        } else if (TextUtils.isEmpty(mNewPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_update_password_new_message_text);
        } else if (!TextUtils.equals(mConfirmPwdEditText.getText(), mNewPwdEditText.getText())) {
            ToastUtils.showToastRes(this, R.string.string_update_password_confirm_message_text);
        } else {
            KeyboardUtils.hideKeyboard(mConfirmPwdEditText);
            // The confirm text is sent as the new password; it equals the new field after the
            // check above.
            presenter.updatePassword(
                    mPasswordEditText.getText().toString(),
                    mConfirmPwdEditText.getText().toString()
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // The presenter takes this activity as its ResetView, so onReset arrives here.
        presenter = new PasswordPresenter(this, this);
        InputLayoutHelper.setup(mOldPwdInputLayout);
        InputLayoutHelper.setup(mNewPwdInputLayout);
        InputLayoutHelper.setup(mConfirmPwdInputLayout);
    }
}
