/*
 * A title-less confirmation dialog on a transparent window, 80dp narrower than the screen. Its
 * single button dismisses the dialog and reports success to the ResultView set through
 * setCallback.
 */
package com.synolio.anxin.fragment;

import android.app.Dialog;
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
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.view.ResultView;

import me.pelsatix.android.util.DisplayUtils;

/**
 * 退款弹出框
 */

public class RefundDialogFragment extends DialogFragment {

    private ResultView callback;

    @Bind(R.id.id_sure_buttton)
    Button mSureButtton;

    public RefundDialogFragment() {
    }

    /**
     * Shows the dialog only when it is not already added, and runs pending transactions at once so
     * it is attached when this returns. A second call while the dialog is open does nothing.
     */
    public void showDialog(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, "RefundDialogFragment");
            manager.executePendingTransactions();
        }
    }

    public void setCallback(ResultView callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: if 80dp comes to 240 px on a 1080 px wide screen, the dialog is 840 px wide,
        // and its height follows the content.
        int padding = (int) DisplayUtils.dpToPx(getContext(), 80.0F);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(getActivity()) - padding;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick(R.id.id_sure_buttton)
    public void onClick() {
        dismiss();
        // callback is used without a null check, so setCallback must be called before the button
        // can be tapped.
        callback.showSuccess();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_refund_dialog, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound button so the fragment holds no view after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
