package com.synolio.anxin.view;

import com.synolio.anxin.model.ImageData;

/**
 * onStart and onFinish bracket an image load; onImageLoaded comes between them.
 */
public interface ImageLoadView extends ErrorView {
    void onStart();

    void onImageLoaded(ImageData imageData);

    void onFinish();
}
