/*
 * Bottom-anchored dialog that lets the user pick an app, showing the apps eight per page in a
 * ViewPager with a dot indicator. The caller sets the category and app list before showing it.
 * onCreate builds the pager adapter on the child fragment manager, onCreateView binds the views,
 * and onActivityCreated styles the window, fills the adapter and sizes the indicator. Each page is
 * a VideoItemFragment that reports taps through onAppSelected, which opens the app via Navigator
 * with the category, optionally saves it and closes the dialog.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.model.AppInfoData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.storage.PreferenceStore;
import me.pelsatix.android.viewpager.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends DialogFragment implements VideoItemFragment.OnAppSelectedListener {
    @Bind(R.id.id_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.id_pageIndicator)
    PageIndicator mIndicator;
    @Bind(R.id.id_setdefault_checkbox)
    CheckBox mSetDefaultCheckBox;

    private VideoPagerAdapter pagerAdapter;
    private List<AppInfoData> appList;
    private String category;

    /**
     * Skips show when this instance is already attached to a fragment manager.
     */
    public void showIfNotAdded(FragmentManager fm) {
        if (!isAdded()) {
            show(fm, "VideoFragment");
        }
    }

    @Override
    public void onAppSelected(AppInfoData appInfo) {
        Navigator.openVideoInApp(getActivity(), category, appInfo);
        // The chosen app is written to preferences only when the check box is ticked.
        if (mSetDefaultCheckBox.isChecked()) {
            PreferenceStore.saveVideoInfo(getActivity(), appInfo);
        }
        dismiss();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAppList(List<AppInfoData> appList) {
        this.appList = appList;
    }

    /**
     * Splits the app list into pages of eight, with one VideoItemFragment per page.
     */
    static class VideoPagerAdapter extends FragmentStatePagerAdapter {

        private List<AppInfoData> apps = new ArrayList<>();

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addApps(List<AppInfoData> appList) {
            apps.addAll(appList);
        }

        @Override
        public int getCount() {
            int count = apps.size();
            // Ceiling division: 17 apps give 2 full pages plus 1 partial page, 3 in all; 16 give
            // exactly 2; an empty list gives 0.
            return count % 8 == 0 ? (count / 8) : (count / 8 + 1);
        }

        @Override
        public Fragment getItem(int position) {
            // The last page is cut at the end of the list: for 17 apps, position 2 covers
            // subList(16, 17).
            int endPos = Math.min((position + 1) * 8, apps.size());
            List<AppInfoData> videoList = apps.subList(position * 8, endPos);
            // The sublist is copied into an ArrayList because the arguments bundle accepts only
            // ArrayList for parcelable lists.
            return VideoItemFragment.newInstance(position, new ArrayList<AppInfoData>(videoList));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the dialog to the bottom of the screen at full width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // setAppList must be called before the dialog is shown. The list is not kept when the
        // dialog is recreated, so a dialog restored without it is closed.
        if (appList == null) {
            dismiss();
            return;
        }
        pagerAdapter.addApps(appList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setActiveDot(position);
            }
        });

        // With at most one page the indicator is hidden, since a single dot tells the user
        // nothing.
        int pageSize = pagerAdapter.getCount();
        mIndicator.setDotCount(pagerAdapter.getCount());
        mIndicator.setVisibility(pageSize <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager so the page fragments live inside this dialog and can
        // reach it through getParentFragment.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }
}
