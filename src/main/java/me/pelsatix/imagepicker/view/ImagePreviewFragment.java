/*
 * Shows one image file that can be pinch-zoomed, as a single page for a preview screen. The path
 * travels in the fragment's arguments. Glide loads the file as a bitmap with a 480x800 target size
 * and hands it to the view. The zoom attacher is then refreshed for the new image.
 */
package me.pelsatix.imagepicker.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import me.pelsatix.imagepicker.R;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends Fragment {

    /**
     * The path is kept in the arguments bundle so it is restored when the framework recreates the
     * fragment.
     */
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
        final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        Glide.with(container.getContext())
                .load(new File(getArguments().getString("path")))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(480, 800) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                        // The attacher was created before the bitmap arrived, so it must recompute
                        // its zoom matrix for the new image.
                        attacher.update();
                    }
                });
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {

            }
        });
        return view;
    }
}
