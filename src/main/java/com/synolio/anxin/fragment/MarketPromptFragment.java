/*
 * Shows a promotional image in a title-free dialog that wraps its content, has a transparent
 * background and is closed by the cancel area. The caller sets the image data and then calls
 * showIfNotAdded. Once the activity exists, the window is set up and the image is loaded at the
 * data's width and height converted from dp to pixels. The data survives recreation as a JSON
 * string in the saved state.
 */
package com.synolio.anxin.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;
import com.synolio.anxin.model.ImageData;

import me.pelsatix.android.glide.GlideHelper;
import me.pelsatix.android.util.DisplayUtils;

public class MarketPromptFragment extends DialogFragment {
    @Bind(R.id.id_imageView) ImageView mContentImageView;

    private ImageData imageData;

    /**
     * The check covers only this instance; the tag is the same for every show.
     */
    public void showIfNotAdded(FragmentManager fm) {
        if (!isAdded()) {
            show(fm, "MarketPromptFragment");
        }
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        // A ColorDrawable of 0 is fully transparent, which removes the default dialog background
        // and leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

        // setImageData must be called before showing; a rebuilt dialog reads it from its saved state.
        int width = (int) DisplayUtils.dpToPx(getActivity(), imageData.getWidth());
        int height = (int) DisplayUtils.dpToPx(getActivity(), imageData.getHeight());

        // The target asks Glide for a drawable of exactly width by height pixels and sets it on
        // the bound image view when it is ready.
        GlideHelper.loadTarget(Glide.with(getActivity()), imageData.getUrl(), R.drawable.ic_avatar, new SimpleTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                mContentImageView.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, to drop the title bar; theme 0
        // keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            // The data is not part of the fragment arguments, so this restore is the only way a
            // recreated dialog gets it back.
            imageData = JSON.parseObject(savedInstanceState.getString("imageData"), ImageData.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageData", JSON.toJSONString(imageData));
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_market_prompt_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.id_cancel_linearLayout)
    public void onClick() {
        dismiss();
    }
}
