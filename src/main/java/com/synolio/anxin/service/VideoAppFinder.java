/*
 * Asks the package manager which activities can view a given URL as video and turns each match
 * into an AppInfoData with class name, package name, label and icon. toBitmap converts each icon
 * drawable, so the model always holds a Bitmap whatever kind of drawable the package manager
 * returns.
 */
package com.synolio.anxin.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.model.AppInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed apps that can play a video, for the player chooser.
 */
public class VideoAppFinder {

    /**
     * Only static helpers; no instances are made.
     */
    private VideoAppFinder() {
    }

    /**
     * One entry per activity that handles ACTION_VIEW of url as "video/*", with its label, icon,
     * package and class name; empty when none does.
     */
    public static List<AppInfoData> queryVideoApps(String url) {
        PackageManager packageManager = GlobalContext.getInstance().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call; the wildcard subtype matches activities that declare
        // any video type.
        intent.setDataAndType(Uri.parse(url), "video/*");
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        List<AppInfoData> apps = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfos) {
            AppInfoData app = new AppInfoData(resolveInfo.activityInfo.name, resolveInfo.activityInfo.packageName);
            app.setTitle(resolveInfo.loadLabel(packageManager).toString());
            app.setIcon(toBitmap(resolveInfo.loadIcon(packageManager)));
            apps.add(app);
        }
        return apps;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects a zero or
        // negative size, so each side is kept at least 1 pixel: such an icon becomes a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
