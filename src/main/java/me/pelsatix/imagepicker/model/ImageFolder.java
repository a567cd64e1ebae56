package me.pelsatix.imagepicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of images: its display name and the images found in it, newest first.
 */
public class ImageFolder {

    private final String name;
    private final List<ImageItem> images = new ArrayList<ImageItem>();

    public ImageFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void addImage(ImageItem item) {
        images.add(item);
    }

    /**
     * The cover is the folder's first (newest) image, or null for an empty folder.
     */
    public String getCoverPath() {
        return images.isEmpty() ? null : images.get(0).getPath();
    }
}
