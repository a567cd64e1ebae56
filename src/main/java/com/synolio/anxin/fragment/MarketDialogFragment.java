/*
 * Dialog that shows a depot's title and tag and offers two choices: keep the depot or pick
 * another. Either choice closes the dialog and posts "market" on the event bus. setDepotData must
 * be called before the dialog reaches onActivityCreated, because that is where the texts are
 * filled in and the window is sized to the screen width minus 80 dp.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.util.DisplayUtils;

public class MarketDialogFragment extends DialogFragment {

    private static String TAG = "MarketDialogFragment";
    private DepotData depotData;

    @Bind(R.id.id_address_textView)
    TextView mAddressTextView;
    @Bind(R.id.id_tag_textView)
    TextView mTagTextView;

    @Bind(R.id.id_choice_address_textView)
    TextView mChoiceAddressTextView;

    public MarketDialogFragment() {
    }

    /**
     * Showing is skipped while the fragment is already attached, so two calls in a row add it only
     * once.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void setDepotData(DepotData depotData) {
        this.depotData = depotData;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 80 dp in total is taken off the screen width. On a 1080-pixel screen at density 3 that
        // is 240 pixels, which gives an 840-pixel-wide dialog.
        int dialogWidth = (int) DisplayUtils.dpToPx(getContext(), 80);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(getActivity()) - dialogWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mAddressTextView.setText(depotData.getTitle());
        mTagTextView.setText(depotData.getTag());
        // An empty tag hides the label, but INVISIBLE keeps its space so the layout does not
        // shift. A null tag throws here.
        mTagTextView.setVisibility(depotData.getTag().equals("") ? View.INVISIBLE : View.VISIBLE);

    }

    @OnClick({R.id.id_ensure_textView, R.id.id_choice_address_textView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_choice_address_textView:
                // Dismisses first, then opens the depot list with 0 as the current id. It still
                // posts "market" so listeners reload.
                dismiss();
                Navigator.openDepotList(getActivity(), 0);
                EventBus.getInstance().postEvent("market");
                break;
            case R.id.id_ensure_textView:
                dismiss();
                EventBus.getInstance().postEvent("market");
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_market_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
