/*
 * Shows the image folders in a popup whose content is a vertical RecyclerView backed by a single
 * ImageFolderAdapter. Callers fill the list with bindFolders and learn the chosen folder through
 * the adapter's listener; both calls go straight to the adapter, and the popup keeps no folder
 * state of its own.
 */
package me.pelsatix.imagepicker.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import me.pelsatix.imagepicker.R;
import me.pelsatix.imagepicker.adapter.ImageFolderAdapter;
import me.pelsatix.imagepicker.model.ImageFolder;

/**
 * Drop-down list of the image folders, as wide as the screen and at most 60% of its height.
 * Touching outside closes it.
 */
public class FolderPopup extends PopupWindow {

    private final ImageFolderAdapter folderAdapter;

    public FolderPopup(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_folder, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.folder_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        folderAdapter = new ImageFolderAdapter(activity);
        recyclerView.setAdapter(folderAdapter);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is a fixed pixel count taken at construction: on a screen 1920 pixels tall
        // the list is (int) 1152.0 = 1152 pixels.
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        // Being focusable lets the popup take key events, so the back key dismisses it instead of
        // reaching the activity.
        setFocusable(true);
        setOutsideTouchable(true);
        // On older platform versions a PopupWindow dismisses on outside touches only when it has a
        // background drawable, so one is always set.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.folder_window_background)));
    }

    public void bindFolders(List<ImageFolder> folders) {
        folderAdapter.bindFolders(folders);
    }

    public void setOnFolderSelectListener(ImageFolderAdapter.OnFolderSelectListener listener) {
        folderAdapter.setOnFolderSelectListener(listener);
    }
}
