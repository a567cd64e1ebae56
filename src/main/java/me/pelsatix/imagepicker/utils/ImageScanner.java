package me.pelsatix.imagepicker.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.model.ImageFolder;
import me.pelsatix.imagepicker.model.ImageItem;

/**
 * Reads the device's JPEG and PNG images from the MediaStore, newest first, through a loader of the
 * given id, and groups them by directory. The first folder handed to the callback is always the
 * "all images" folder (empty when the device has none); the directory folders follow in the order
 * of their newest image. The loader reports again whenever the media store changes.
 */
public class ImageScanner implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };

    private static final String SELECTION = MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=?";

    private static final String[] SELECTION_ARGS = {"image/jpeg", "image/png"};

    private final FragmentActivity activity;
    private final int loaderId;
    private ScanCallback callback;

    public interface ScanCallback {
        void onImagesScanned(List<ImageFolder> folders);
    }

    public ImageScanner(FragmentActivity activity, int loaderId) {
        this.activity = activity;
        this.loaderId = loaderId;
    }

    public void loadImages(ScanCallback callback) {
        this.callback = callback;
        activity.getSupportLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                SELECTION, SELECTION_ARGS, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ImageFolder allFolder = new ImageFolder(activity.getString(R.string.all_images));
        Map<String, ImageFolder> folders = new LinkedHashMap<String, ImageFolder>();
        if (cursor != null && cursor.moveToFirst()) {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                String path = cursor.getString(dataIndex);
                if (path == null) {
                    continue;
                }
                // The media store may still list files that were deleted since it last scanned.
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                ImageItem item = new ImageItem(path);
                allFolder.addImage(item);
                File dir = file.getParentFile();
                String dirPath = dir.getAbsolutePath();
                ImageFolder folder = folders.get(dirPath);
                if (folder == null) {
                    folder = new ImageFolder(dir.getName());
                    folders.put(dirPath, folder);
                }
                folder.addImage(item);
            } while (cursor.moveToNext());
        }
        List<ImageFolder> result = new ArrayList<ImageFolder>();
        result.add(allFolder);
        result.addAll(folders.values());
        if (callback != null) {
            callback.onImagesScanned(result);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
