/*
 * Callbacks for a picked image's data or for clearing the picked image, plus onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.ImageData;

public interface ImagePickView extends ErrorView {
    void onImageCleared();

    void onImagePicked(ImageData imageData);
}
