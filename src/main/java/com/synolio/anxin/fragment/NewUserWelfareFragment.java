/*
 * Shows a centered, untitled dialog with a welfare count and text, whose button opens mobile login
 * and closes the dialog. Callers set the data with setWelfare and then call showWelfare; the
 * content is bound in onActivityCreated, so the data must be set before the dialog is shown.
 */
package com.synolio.anxin.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.WelfareData;
import com.synolio.anxin.navigation.Navigator;

public class NewUserWelfareFragment extends DialogFragment {
    private static final String TAG = NewUserWelfareFragment.class.getSimpleName();

    @Bind(R.id.id_number_textView) TextView mNumberTextView;
    @Bind(R.id.id_text_textView) TextView mTextTextView;
    @Bind(R.id.id_receive_button) Button mReceiveButton;

    private WelfareData welfare;

    /**
     * Assumes welfare and its content are set; the count is formatted into a placeholder of a
     * string resource.
     */
    private void bindWelfareContent() {
        mNumberTextView.setText(getActivity().getString(R.string.string_new_user_welfare_number_text,
                welfare.getContent().getNum()));
        mTextTextView.setText(welfare.getContent().getText());
    }

    public void showWelfare(FragmentManager fragmentManager) {
        // Skips showing when the fragment is already added, so repeated calls do not stack a
        // second copy under the same tag.
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void setWelfare(WelfareData data) {
        welfare = data;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A color of 0 is fully transparent, so only the layout's own background shows; the window
        // wraps its content and sits centered.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);
        bindWelfareContent();
    }

    @OnClick(R.id.id_receive_button)
    public void onClick(View v) {
        // Login is opened before dismissing, while the fragment still has its context.
        Navigator.openMobileLogin(getContext());
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for the chosen style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welfare_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
