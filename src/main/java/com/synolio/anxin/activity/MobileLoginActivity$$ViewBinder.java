/*
 * Connects MobileLoginActivity's annotated fields and click handler to the inflated layout. bind
 * looks up each view by id in the source, casts it into the matching field on the target, and
 * attaches a click listener to the four views that route to onClickEvent. unbind later clears the
 * fields. bind has to run before the activity reads any field, and onCreate does this through
 * ButterKnife.bind right after setContentView.
 */
package com.synolio.anxin.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synolio.anxin.R;

public class MobileLoginActivity$$ViewBinder<T extends MobileLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted description in its message, when the id is
        // absent from the source. Each of these ids must therefore exist in activity_mobile_login.
        view = finder.findRequiredView(source, R.id.id_phone_edittext, "field 'mPhoneEditText'");
        target.mPhoneEditText = finder.castView(view, R.id.id_phone_edittext, "field 'mPhoneEditText'");
        view = finder.findRequiredView(source, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
        target.mPhoneCodeEditText = finder.castView(view, R.id.id_phone_code_edittext, "field 'mPhoneCodeEditText'");
        // One lookup feeds both the field and the listener, so the view stored in mPhoneCodeButton
        // is the same one whose clicks reach onClickEvent.
        view = finder.findRequiredView(source, R.id.id_get_code_button, "field 'mPhoneCodeButton' and method 'onClickEvent'");
        target.mPhoneCodeButton = finder.castView(view, R.id.id_get_code_button, "field 'mPhoneCodeButton'");
        // The debouncing listener ignores further clicks until the current one has been posted
        // through, so a fast double tap on the code button sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_register_textView, "field 'mReigisterTextView' and method 'onClickEvent'");
        target.mReigisterTextView = finder.castView(view, R.id.id_register_textView, "field 'mReigisterTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_protocal_textView, "field 'mProtocolTextView' and method 'onClickEvent'");
        target.mProtocolTextView = finder.castView(view, R.id.id_protocal_textView, "field 'mProtocolTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_copyright_textView, "field 'mCopyrightTextView'");
        target.mCopyrightTextView = finder.castView(view, R.id.id_copyright_textView, "field 'mCopyrightTextView'");
        view = finder.findRequiredView(source, R.id.id_checkbox_view, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.id_checkbox_view, "field 'mCheckBox'");
        view = finder.findRequiredView(source, R.id.id_privacy_textView, "field 'mPrivacyTextView'");
        target.mPrivacyTextView = finder.castView(view, R.id.id_privacy_textView, "field 'mPrivacyTextView'");
        // The login button gets only a listener and no field, so the activity can reach this view
        // only through the View passed to onClickEvent.
        view = finder.findRequiredView(source, R.id.id_login_button, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    /**
     * Only the eight fields are nulled. The click listeners stay on the views and keep a reference
     * to target for as long as those views exist.
     */
    @Override
    public void unbind(T target) {
        target.mPhoneEditText = null;
        target.mPhoneCodeEditText = null;
        target.mPhoneCodeButton = null;
        target.mReigisterTextView = null;
        target.mProtocolTextView = null;
        target.mCopyrightTextView = null;
        target.mCheckBox = null;
        target.mPrivacyTextView = null;
    }
}
