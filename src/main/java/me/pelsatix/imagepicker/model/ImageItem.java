package me.pelsatix.imagepicker.model;

import java.io.Serializable;

/**
 * One image on the device, known by its file path. Two items are equal when their paths are, so a
 * selection made on one list can be matched against another list of the same images.
 */
public class ImageItem implements Serializable {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        return path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
