/*
 * Dialog with no title that does not cancel on an outside touch, offering cancel and check-in
 * buttons; check-in dismisses it and opens the company reserve screen through Navigator. onCreate
 * sets the no-title style, onCreateView inflates the layout and binds the fields,
 * onActivityCreated sizes the window and makes its background transparent, and onDestroyView
 * unbinds. showIn shows the dialog only when it is not already added.
 */
package com.synolio.anxin.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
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

public class CompanyCheckDialogFragment extends BaseDialogFragment {
    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_cancle_textView)
    TextView mCancleTextView;
    @Bind(R.id.id_check_in_textView)
    TextView mCheckInTextView;

    public void showIn(FragmentManager fragmentManager) {
        // Adding the same fragment twice throws, so calling showIn again while the dialog is up
        // does nothing.
        if (isAdded() == false) {
            show(fragmentManager, "ConpanyCheckDialog");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is the screen width minus 80 dp. Example: a screen 360 dp wide gives a window
        // 280 dp wide.
        int padding = (int) me.pelsatix.android.util.DisplayUtils.dpToPx(getContext(), 80.0F);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = me.pelsatix.android.util.DisplayUtils.getScreenWidth(getContext()) - padding;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.id_cancle_textView, R.id.id_check_in_textView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_cancle_textView:// 取消
                dismiss();
                break;
            case R.id.id_check_in_textView:// 签到
                // Dismissing first means the dialog is already gone when the reserve screen opens.
                dismiss();
                Navigator.openCompanyReserve(getContext());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_check_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null so they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }
}
