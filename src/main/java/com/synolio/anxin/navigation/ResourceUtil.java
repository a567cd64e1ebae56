package com.synolio.anxin.navigation;

import android.content.Context;

/**
 * Looks resources up by their name, for lists described in XML (see SettingXmlParser).
 */
public class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * 0 when no id of that name exists.
     */
    public static int getIdByName(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static String getStringByName(Context context, String name) {
        return context.getString(getIdentifier(context, name, "string"));
    }

    public static int getDrawableIdByName(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
