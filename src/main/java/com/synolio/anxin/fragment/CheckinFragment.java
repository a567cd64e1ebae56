/*
 * Shows the daily check-in dialog. The caller sets the CheckinList data and a CheckinView listener
 * before showing it. onCreateView inflates and binds the views, and onActivityCreated sizes the
 * window and then fills the views through bindCheckinList. Tapping the check-in button asks the
 * listener to refresh, tapping the banner opens its stored jump target and closes the dialog, and
 * the exit image only closes it. bindCheckinList is public, so fresh data can be pushed into the
 * views while they exist.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.synolio.anxin.R;
import com.synolio.anxin.model.CheckinImage;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.view.CheckinView;
import com.synolio.anxin.widget.CheckinDateLayout;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;
import me.pelsatix.android.util.SpannableBuilder;

/**
 * 签到弹框
 */

public class CheckinFragment extends DialogFragment {

    @Bind(R.id.id_checkin_date_view)
    CheckinDateLayout mCheckinView;
    @Bind(R.id.id_checkin_days_textView)
    TextView mCheckinDaysTextView;
    @Bind(R.id.id_checkin_banner_imageView)
    ImageView mBannerImageView;
    @Bind(R.id.id_checkin_day_button)
    TextView mCheckinDayButton;
    @Bind(R.id.id_checkin_point_textView)
    TextView mCheckinPointTextView;
    /**
     * Captured before the dialog is shown and read once in onActivityCreated; a null value leaves
     * the views exactly as inflated.
     */
    private CheckinList checkinList;
    private CheckinView clickListener;

    /**
     * The fragment's simple class name is the tag, and the isAdded guard stops a second show while
     * this instance is already attached.
     */
    public void showIfNotAdded(FragmentManager fragmentManager) {
        if (!isAdded()) {
            super.show(fragmentManager, CheckinFragment.class.getSimpleName());
        }
    }

    public void setCheckinList(CheckinList checkinList) {
        this.checkinList = checkinList;
    }

    public void setClickListener(CheckinView clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Needs the bound views, so it only works between onCreateView and view destruction; a null
     * list is ignored.
     */
    public void bindCheckinList(CheckinList list) {
        if (list != null) {
            mCheckinDaysTextView.setText(getString(R.string.string_checkin_dialog_sum_days_text,
                    list.getSum_sign_days()));
            String point = String.format("+%d", list.getSign_integral());
            String tips = getString(R.string.string_checkin_dialog_point_text, point);
            // The size span covers the first point.length() characters of tips, for example 2
            // characters for "+5" when the integral is 5, so it lines up with the points only when
            // the format string starts with them.
            SpannableBuilder.Builder builder = new SpannableBuilder.Builder(tips).setSizeSpan(28,
                    0, point.length());
            mCheckinPointTextView.setText(builder.buildText());
            // Before today's check-in the button is clickable and shows the check-in label;
            // afterwards it is disabled and shows tomorrow's points.
            if (!list.is_today_signed()) {
                mCheckinDayButton.setEnabled(true);
                mCheckinDayButton.setText(R.string.string_checkin_dialog_button_text);
            } else {
                mCheckinDayButton.setEnabled(false);
                tips = getString(R.string.string_checkin_dialog_next_point_text, list.getTomorrow_sign_integral());
                mCheckinDayButton.setText(tips);
            }
            mCheckinView.setCheckins(list.getList());
            CheckinImage image = list.getBanner();
            if (image != null) {
                mBannerImageView.setVisibility(View.VISIBLE);
                // onClick reads the jump data back from this tag when the banner is tapped; when
                // there is no banner, the image is hidden.
                mBannerImageView.setTag(image.getJump());
                GlideHelper.loadImageView(Glide.with(this), image.getImg(), R.drawable.color_placeholder_drawable, mBannerImageView);
            } else {
                mBannerImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog is 50dp narrower than the screen: if 50dp is 150px on a 1080px-wide screen,
        // the window is 930px wide, with its height fitted to the content.
        int margin = (int) DisplayUtils.dpToPx(getContext(), 50.0F);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        params.width = screenWidth - margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        bindCheckinList(checkinList);
    }

    @OnClick({R.id.id_checkin_day_button, R.id.id_checkin_banner_imageView, R.id.id_checkin_exit_imageView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_checkin_day_button:
                clickListener.refresh();
                break;
            case R.id.id_checkin_banner_imageView:
                JumpData data = (JumpData) v.getTag();
                Navigator.handleJump(getActivity(), data);
                dismiss();
                break;
            case R.id.id_checkin_exit_imageView:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate; here
        // it removes the title bar.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkin, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
