package com.synolio.anxin.view;

import com.synolio.anxin.model.ImageData;

/**
 * The signature chain: onImageLoaded when the image is uploaded, onFinish when the sign is saved,
 * onSecuritySubmitted when the security protocol is confirmed.
 */
public interface ImageLoadView extends ErrorView {
    void onSecuritySubmitted();

    void onImageLoaded(ImageData imageData);

    void onFinish();
}
