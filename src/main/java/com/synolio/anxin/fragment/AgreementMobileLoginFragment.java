/*
 * Shows a consent dialog that cannot be cancelled, with three tappable link ranges in its text and
 * two buttons. onCreate fixes the style and cancelability, onCreateView inflates and binds the
 * views, onActivityCreated sizes the window and builds the linked text, and onDestroyView unbinds.
 * Refuse only dismisses, while agree dismisses and then calls the listener given to
 * setAgreeListener. Callers can use showIfNotAdded to request the dialog repeatedly without adding
 * it twice.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.synolio.anxin.view.ActionView;

import me.pelsatix.android.util.DisplayUtils;

public class AgreementMobileLoginFragment extends DialogFragment {

    @Bind(R.id.id_agreement_textView)
    TextView mAgreementTextView;
    @Bind(R.id.id_refuse_textView)
    TextView mRefuseTextView;
    @Bind(R.id.id_agree_textView)
    TextView mAgreeTextView;
    private ActionView agreeListener;

    private void setupAgreementText() {
        // init spannable span
        String agreementText = getString(R.string.string_agreement_login_dialog_text);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(agreementText);
        // The appended zero-width character lies past the size span, which covers only the
        // resource text's own length.
        spanBuilder.append("\u200B");
        // The single-int constructor takes the size in pixels, not scaled units.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(33);
        spanBuilder.setSpan(absoluteSizeSpan, 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // declare click listeners
        ClickableSpan agreementSpanListener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(getContext(), "http://h5.housing-portal.example/service-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan policySpanListener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openPrivacy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpanListener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(getContext(), "http://h5.housing-portal.example/personal-agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#208AFD"));
                ds.setUnderlineText(false);
            }
        };

        // set span with listener
        spanBuilder.setSpan(agreementSpanListener, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(policySpanListener, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(privacySpanListener, 22, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set modified to text view
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTextView.setHighlightColor(Color.parseColor("#00000000"));
        mAgreementTextView.setText(spanBuilder);
    }

    /**
     * show only commits a transaction, so isAdded stays false until that transaction runs.
     * Executing pending transactions here lets a second call made right after this one see the
     * dialog as added.
     */
    public void showIfNotAdded(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, "AgreementMobileLoginFragment");
            manager.executePendingTransactions();
        }
    }

    public void setAgreeListener(ActionView listener) {
        this.agreeListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: with a 150 px margin on a 1080 px wide screen the dialog is 930 px wide, and
        // its height wraps the content.
        int marginSize = (int) DisplayUtils.dpToPx(getContext(), 50.0F);
        Window window = getDialog().getWindow();
        // Replaces the theme's window background with a transparent one, so only the inflated
        // layout draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - marginSize;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        setupAgreementText();
    }

    @OnClick({R.id.id_refuse_textView, R.id.id_agree_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_refuse_textView:
                dismiss();
                break;
            case R.id.id_agree_textView:
                // The dialog is dismissed before the callback runs. The listener is absent after
                // the fragment is recreated unless setAgreeListener is called again.
                dismiss();
                if (agreeListener != null) {
                    agreeListener.onActionThree();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not dismiss the dialog, which leaves the two buttons as
        // the user's only way out.
        setCancelable(false);
        // setStyle must run before the dialog is created, and that happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement_login_dialog_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views once its view is destroyed;
        // setupAgreementText must not run after this.
        ButterKnife.unbind(this);
    }
}
