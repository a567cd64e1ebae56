/*
 * Shows a consent dialog that cannot be cancelled, with the protocol text rendered from an HTML
 * string resource. Tapping the text opens the protocol page through Navigator. Refusing closes the
 * dialog and exits the whole app through AppManager. Agreeing opens the signature screen and
 * leaves the dialog in place. The dialog is added with a plain fragment transaction and sized in
 * onActivityCreated to the screen width minus a margin.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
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

import me.pelsatix.android.app.AppManager;
import me.pelsatix.android.util.DisplayUtils;

public class SecurityProtocolFragment  extends DialogFragment {
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;

    @Bind(R.id.id_refuse_textView)
    TextView mRefuseTextView;

    @Bind(R.id.id_agree_textView)
    TextView mAgreeTextView;

    @OnClick({R.id.id_content_textView, R.id.id_refuse_textView, R.id.id_agree_textView})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_content_textView:
                Navigator.openThirdPartyLink(getActivity(), "http://a1.company.example/protocol", "");
                break;
            case R.id.id_refuse_textView:
                dismiss();
                // The dialog is dismissed before the app exits.
                AppManager.getInstance().exitApp();
                break;
            case R.id.id_agree_textView:
                // Agree does not dismiss, so the dialog stays behind the signature screen.
                Navigator.openSignature(getActivity());
                break;
        }
    }

    public void showDialog(FragmentManager fragmentManager){
        if (!isAdded()){
            // Home and mine may ask while another screen is on top (after a login), with the state saved.
            fragmentManager.beginTransaction().add(this, "SecurityProtocolFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Takes 50dp off the full screen width. On a 1080px-wide screen at density 3 this is
        // 150px, giving a 930px-wide dialog.
        int hMargin = (int) DisplayUtils.dpToPx(getContext(), 50);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - hMargin;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // The text is set here, once the views are bound, and HTML markup in the resource is
        // rendered.
        mContentTextView.setText(Html.fromHtml(getString(R.string.string_security_protocol_content_text)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so only refuse closes it.
        setCancelable(false);
        // Uses the AppCompat dialog theme without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_protocol_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
