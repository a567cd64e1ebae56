/*
 * Shows a non-cancelable consent dialog whose text contains two tappable links: one opens a web
 * page through Navigator.openFeeWebDirect and the other calls Navigator.openPrivacy. onCreateView
 * inflates and binds the views, and onActivityCreated then sizes the window and builds the styled
 * text, which needs the fields bound earlier. Refusing closes the dialog and asks AppManager to
 * exit the app. Agreeing closes it, calls the RetryView given through setPresenter and stores the
 * consent with PreferenceStore. setPresenter must be called before the agree view is tapped.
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
import com.synolio.anxin.storage.PreferenceStore;
import com.synolio.anxin.view.RetryView;

import me.pelsatix.android.app.AppManager;
import me.pelsatix.android.util.DisplayUtils;

public class AgreementFragment extends DialogFragment {

    @Bind(R.id.id_agreement_textView)
    TextView mAgreementTextView;
    @Bind(R.id.id_refuse_textView)
    TextView mRefuseTextView;
    @Bind(R.id.id_agree_textView)
    TextView mAgreeTextView;
    /**
     * Receives onRetry when the user agrees. It is not restored when the fragment is recreated.
     */
    private RetryView presenter;

    private void setupAgreementText() {
        String text = getString(R.string.string_agreement_protocal_label_text);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        // The integer form of AbsoluteSizeSpan sets the size in pixels, applied here to the whole
        // label.
        spannableBuilder.setSpan(new AbsoluteSizeSpan(45), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openFeeWebDirect(getContext(), "http://h5.homeservice.example/service-agreement");
            }

            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
                // Both links are drawn in this color without underline, so they differ from the
                // rest of the text only by color.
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
        // These fixed character offsets depend on the text of the string resource. If the resource
        // is shorter than 18 characters, setSpan throws IndexOutOfBoundsException, so the offsets
        // must change whenever that text changes.
        spannableBuilder.setSpan(serviceSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        mAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A color with zero alpha hides the highlight that is normally drawn behind a pressed
        // link.
        mAgreementTextView.setHighlightColor(Color.parseColor("#00000000"));
        mAgreementTextView.setText(spannableBuilder);
    }

    public void showDialog(FragmentManager manager) {
        // isAdded prevents a second show while the fragment is already attached. A call made
        // before the first show transaction has run still sees it as not added.
        if (!isAdded()) {
            show(manager, "AgreementFragment");
        }
    }

    public void setPresenter(RetryView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, if dpToPx returns 150 on a 1080-pixel-wide screen, the dialog becomes 930
        // pixels wide.
        int paddings = (int) DisplayUtils.dpToPx(getContext(), 50);
        Window window = getDialog().getWindow();
        // A transparent window background lets only the layout's own background show around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - paddings;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Runs here because the TextView fields are bound in onCreateView, which comes before this
        // callback.
        setupAgreementText();
    }

    @OnClick({R.id.id_refuse_textView, R.id.id_agree_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            // Refusing the agreement closes the dialog and then exits the whole app.
            case R.id.id_refuse_textView:
                dismiss();
                AppManager.getInstance().exitApp();
                break;
            case R.id.id_agree_textView:
                dismiss();
                // onRetry runs before the consent is written, so the preference is stored only
                // after that call returns.
                presenter.onRetry();
                PreferenceStore.saveAgreement(getContext(), true);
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
        View rootView = inflater.inflate(R.layout.fragment_agreement_dialog_view, container, false);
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
