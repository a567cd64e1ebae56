/*
 * Full-screen preview of one image given by URI. newInstance puts the URI into the arguments, and
 * onCreateView reads it back. It then loads the image with Glide as a bitmap into a 480 by 800
 * SimpleTarget and sets the result on an ImageView that a PhotoViewAttacher makes zoomable.
 */
package com.briviza.mobile.anxin.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synolio.anxin.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Image preview Fragment
 */
public class ImagePreviewFragment extends BaseFragment {

    public static ImagePreviewFragment newInstance(String uri) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.preview_image);
        final PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
        // container.getContext() requires a non-null container here.
        Glide.with(container.getContext())
                .load(getArguments().getString("uri"))
                .j()
                .a(new SimpleTarget<Bitmap>(480, 800) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(bitmap);
                        photoViewAttacher.k();
                    }
                });
        return view;
    }
}
