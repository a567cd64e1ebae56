/*
 * Describes one application entry by title, icon, package name and class name, and is Parcelable
 * so it can travel in an Intent or Bundle. The two-argument constructor fills only the class and
 * package names, so title and icon stay null until their setters run.
 */
package com.synolio.anxin.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoData implements Parcelable {

    private String title; // 应用名称
    private Bitmap icon;
    private String packageName; // 包名
    private String className; // 类名

    public AppInfoData() {

    }

    public AppInfoData(String className, String packageName) {
        this.className = className;
        this.packageName = packageName;
    }

    /**
     * Reads className first, then title, icon and packageName. This follows writeToParcel, not the
     * field declaration order. The icon is rebuilt with Bitmap's class loader, which
     * readParcelable uses to find Bitmap's creator.
     */
    protected AppInfoData(Parcel in) {
        className = in.readString();
        title = in.readString();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        packageName = in.readString();
    }

    public static final Creator<AppInfoData> CREATOR = new Creator<AppInfoData>() {
        @Override
        public AppInfoData createFromParcel(Parcel in) {
            return new AppInfoData(in);
        }

        @Override
        public AppInfoData[] newArray(int size) {
            return new AppInfoData[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(title);
        // flags is passed on to the nested Bitmap, so it is written under the same write context
        // as this object.
        dest.writeParcelable(icon, flags);
        dest.writeString(packageName);
    }
}
