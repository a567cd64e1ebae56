/*
 * Shows a non-cancelable consent dialog before login whose text contains three tappable links: two
 * web pages opened through Navigator.openFeeWebDirect and the privacy screen opened through
 * Navigator.openPrivacy. onCreateView inflates and binds the views, and onActivityCreated then
 * sizes the window and builds the styled text from those bound fields. Refusing only closes the
 * dialog. Agreeing closes it and may notify the LoadingView given through setPresenter. showDialog
 * runs the show transaction at once, so the fragment already counts as added when it returns.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.LoadingView;

import me.pelsatix.android.util.DisplayUtils;

public class AgreementLoginFragment extends DialogFragment {

    @Bind(R.id.id_agreement_textView)
    TextView mAgreementTextView;
    @Bind(R.id.id_refuse_textView)
    TextView mRefuseTextView;
    @Bind(R.id.id_agree_textView)
    TextView mAgreeTextView;
    /**
     * Notified through showLoading when the user agrees; it may be null.
     */
    private LoadingView presenter;

    private void setupAgreementText() {
        String agreementLabel = getString(R.string.string_agreement_login_dialog_text);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(agreementLabel);
        // A zero-width character is appended after the label, so the text ends with a character
        // outside every span set below.
        spannableBuilder.append("\u200B");
        // The pixel size covers only the label's own length, so the appended character keeps the
        // default size.
        spannableBuilder.setSpan(new AbsoluteSizeSpan(33), 0, agreementLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(getContext(), "http://h5.homeservice.example/service-agreement");
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openPrivacy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan personalSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(getContext(), "http://h5.homeservice.example/personal-agreement");
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        // These offsets depend on the string resource's text. The fixed offsets leave character 21
        // without a link. If the label plus the appended character is shorter than 33 characters,
        // setSpan throws IndexOutOfBoundsException.
        spannableBuilder.setSpan(serviceSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacySpan, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(personalSpan, 22, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps never reach the ClickableSpans, and the fully
        // transparent highlight hides the pressed-link background.
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTextView.setHighlightColor(Color.parseColor("#00000000"));
        mAgreementTextView.setText(spannableBuilder);
    }

    public void showDialog(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, "AgreementLoginFragment");
            // Running the pending transaction at once makes isAdded true before this method
            // returns, so a repeated call right after is skipped instead of committing a second
            // show.
            manager.executePendingTransactions();
        }
    }

    public void setPresenter(LoadingView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog width is the screen width minus the pixel value of 50 dp, leaving that margin
        // split around the window.
        int paddings = (int) DisplayUtils.dpToPx(getContext(), 50);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - paddings;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setupAgreementText();
    }

    @OnClick({R.id.id_refuse_textView, R.id.id_agree_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_refuse_textView:
                // Refusing only closes the dialog and notifies nothing.
                dismiss();
                break;
            case R.id.id_agree_textView:
                dismiss();
                // The presenter is absent after the fragment is recreated unless setPresenter is
                // called again. Consent is not saved in this dialog.
                if (presenter != null) {
                    presenter.showLoading();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is not cancelable, so the back key and touches outside it do not close it;
        // one of the two buttons must be used.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the DialogFragment puts it into its
        // dialog.
        View rootView = inflater.inflate(R.layout.fragment_agreement_login_dialog_view, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they do not hold views after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
