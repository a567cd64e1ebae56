/*
 * Shows a small untitled dialog. Tapping the award image opens mobile login and closes the dialog,
 * while the exit image only closes it. showAward creates and shows a fresh instance under a fixed
 * tag. onCreate drops the title, onCreateView inflates and binds the layout, and
 * onActivityCreated, which runs once the dialog exists, makes its window transparent and sized to
 * its content.
 */
package com.synolio.anxin.fragment;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.Navigator;

public class UserAwardFragment extends DialogFragment {

    public static void showAward(FragmentManager fm) {
        UserAwardFragment fragment = new UserAwardFragment();
        // Each call adds a new instance; nothing here checks whether one is already showing under
        // this tag.
        fragment.show(fm, "UserAwardFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist only after creation, so the styling is applied here
        // rather than in onCreateView.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.id_user_award_imageView, R.id.id_award_exit_imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_user_award_imageView:
                Navigator.openMobileLogin(getActivity());
                dismiss();
                break;
            case R.id.id_award_exit_imageView:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_user_award, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
