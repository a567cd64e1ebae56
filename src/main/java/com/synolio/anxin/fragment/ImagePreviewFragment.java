/*
 * Shows one image full screen with pinch zoom. The image address arrives in the arguments bundle,
 * and Glide downloads it to a local file. That file is decoded whole to pick an initial zoom, then
 * handed to the tiling image view, while a spinner shows until the download ends. Tapping the
 * image only posts "imageClose" on the app event bus, so whoever listens decides how the preview
 * goes away.
 */
package com.synolio.anxin.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.synolio.anxin.R;
import com.synolio.anxin.event.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * @功能描述 - 图片预览
 */
public class ImagePreviewFragment extends Fragment {

    @Bind(R.id.id_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.id_preview_image)
    SubsamplingScaleImageView mImageView;

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getInstance().postEvent("imageClose");
        }
    };

    public ImagePreviewFragment() {
    }

    /**
     * The address is kept in the arguments bundle under "uri" rather than a field, so
     * onActivityCreated can read it back after the fragment is recreated.
     */
    public static ImagePreviewFragment newInstance(String uri) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 根据传入的Uri地址获取适应屏幕的比例大小
     *
     * @param uri
     *
     * @return 得到合适的缩放比例
     */
    public float getFitScale(Uri uri) {
        Bitmap mBitmap = null;
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If decoding throws IOException or cannot decode the file, mBitmap is null and the
        // default scale is returned.
        if (mBitmap == null) {
            return 1.0f;
        }

        WindowManager windowManager = getActivity().getWindowManager();
        int screen_width = windowManager.getDefaultDisplay().getWidth();
        int screen_height = windowManager.getDefaultDisplay().getHeight();

        int bitmap_width = mBitmap.getWidth();
        int bitmap_height = mBitmap.getHeight();
        float scale = 1.0f;
        // Every branch that matches yields screen width over bitmap width, so the image is fitted
        // to the screen width. A 2160-pixel-wide bitmap on a 1080-pixel screen gives 0.5, and a
        // 540-pixel one gives 2.0. A bitmap exactly as wide as the screen but shorter matches no
        // branch and keeps 1.0, which is the same ratio.
        if (bitmap_width > screen_width && bitmap_height > screen_height) {
            scale = screen_width * 1.0f / bitmap_width;
        } else if (bitmap_width < screen_width && bitmap_height < screen_height) {
            scale = screen_width * 1.0f / bitmap_width;
        } else if (bitmap_width <= screen_width && bitmap_height > screen_height) {
            scale = screen_width * 1.0f / bitmap_width;
        } else if (bitmap_width > screen_width && bitmap_height <= screen_height) {
            scale = screen_width * 1.0f / bitmap_width;
        }
        return scale;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A custom minimum of 0 and a maximum of 10 let the scale from getFitScale be applied as
        // given, as long as it is at most 10.
        mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        mImageView.setMinScale(0.0f);
        mImageView.setMaxScale(10.0f);
        mImageView.setOnClickListener(closeListener);
        final String imageUri = getArguments().getString("uri");
        Glide.with(this).load(imageUri)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        mProgressBar.setVisibility(View.GONE);
                        float fitType = getFitScale(Uri.fromFile(resource));
                        mImageView.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                new ImageViewState(fitType, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Frees the tiles and bitmaps held by the zoom view when the view hierarchy is torn down.
        mImageView.recycle();
        super.onDestroyView();
    }
}
