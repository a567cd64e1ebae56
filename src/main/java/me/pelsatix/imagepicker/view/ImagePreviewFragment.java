package me.pelsatix.imagepicker.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.g;
import com.bumptech.glide.g_2;

import java.io.File;

import me.pelsatix.imagepicker.R;
import uk.co.senab.photoview.d_2;

/**
 * Shows one image from the "path" argument with pinch zoom.
 */
public class ImagePreviewFragment extends Fragment {

    public static ImagePreviewFragment newInstance(String imagePath) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("path", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_preview, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.preview_image);
        // The zoom attacher wraps the ImageView before loading, and is refreshed after the bitmap
        // arrives so it picks up the new image bounds.
        final d_2 attacher = new d_2(imageView);
        g_2.b(container.getContext())
                .a(new File(getArguments().getString("path")))
                .j()
                .b(new g<Bitmap>(480, 800) {
                    @Override
                    public void a(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                        attacher.k();
                    }
                });
        attacher.a(new d_2.f() {
            @Override
            public void a(View view, float x, float y) {

            }
        });
        return view;
    }
}
