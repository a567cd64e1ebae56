/*
 * Marks image items that can travel as a Parcelable and that give a URL for their image.
 */
package com.synolio.anxin.model.iface;

import android.os.Parcelable;

/**
 * 图像接口
 * */
public interface IImageData extends Parcelable {
    String getImageURL();
}
