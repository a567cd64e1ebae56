/*
 * Shows an update prompt built from an UpdateData: the text goes into the content view, and the
 * file path is kept for the update button. A level of "force" hides the later option and keeps the
 * dialog open after update is pressed, leaving only exit or update. Any other level shows later
 * and closes the dialog on update. setUpdateData must be called before the dialog's activity is
 * created, since onActivityCreated reads it.
 */
package com.synolio.anxin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.model.UpdateData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.app.AppManager;

public class CheckUpdateFragment extends DialogFragment {
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_exit_textView)
    TextView mExitTextView;
    @Bind(R.id.id_later_textView)
    TextView mLaterTextView;

    private UpdateData updateData;

    private String filePath;
    private boolean forceUpdate;

    @OnClick({R.id.id_exit_textView, R.id.id_later_textView, R.id.id_update_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_exit_textView:
                dismiss();
                // Exit dismisses the dialog and then shuts the whole app down through AppManager.
                AppManager.getInstance().exitApp();
                break;
            case R.id.id_later_textView:
                dismiss();
                break;
            case R.id.id_update_textView:
                startUpdate();
                break;
        }
    }

    private void startUpdate() {
        // A forced update leaves the dialog up after the file path is opened, so the user can only
        // update again or exit.
        if (!forceUpdate) {
            dismiss();
        }
        Navigator.openExternalUrl(getActivity(), filePath);
    }

    public void showDialog(FragmentManager fm) {
        // Ignored while the dialog is already added; unlike BookTimeFragment, this does not force
        // pending transactions through.
        if (!isAdded()) {
            show(fm, "CheckUpdateFragment");
        }
    }

    public void setUpdateData(UpdateData updateData) {
        this.updateData = updateData;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filePath = updateData.getFile_path();
        mContentTextView.setText(updateData.getText());
        String level = updateData.getLevel();
        // Only the exact string "force" counts; null or any other level is treated as optional.
        if (TextUtils.equals(level, "force")) {
            forceUpdate = true;
            mLaterTextView.setVisibility(View.GONE);
        } else {
            forceUpdate = false;
            mLaterTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, back presses and taps outside cannot close the prompt, so its
        // buttons are the only way out.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_update, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
