/*
 * Keeps one process-wide position and date. setLatLng stores a latitude/longitude pair, and
 * getLatLng returns a new copy of it. Until a position is set, getLatLng returns a fixed fallback
 * pair, so it never returns null.
 */
package com.synolio.anxin.app;

import android.support.v4.util.Pair;

import java.util.Date;

public class AppLocationInfo {
    private Pair<Double, Double> location;
    private Date date;

    private AppLocationInfo() {
    }

    public static AppLocationInfo getInstance() {
        return InstanceHolder.instance;
    }

    public Date getDate() {
        return date;
    }

    public void setLatLng(double latitude, double longitude) {
        this.location = Pair.create(latitude, longitude);
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Pair<Double, Double> getLatLng() {
        if (location != null) {
            return Pair.create(location.first, location.second);
        }
        return Pair.create(31.183988, 121.423592);
    }

    /**
     * Holder idiom: the single instance is created the first time getInstance runs.
     */
    private static class InstanceHolder {
        private static AppLocationInfo instance = new AppLocationInfo();
    }
}
