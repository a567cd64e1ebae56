/*
 * View contract to show one ImageData or to hide the image.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.ImageData;

public interface ImageDataView extends ErrorView {

    void showImage(ImageData image);

    void hideImage();
}
