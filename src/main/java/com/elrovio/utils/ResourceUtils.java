/*
 * Looks up resource IDs by name at run time in the calling app's own package. Each typed helper
 * passes its resource type, such as "layout" or "drawable", to getResourceId, which calls
 * Resources.getIdentifier. This lets code refer to resources by name strings instead of generated
 * constants.
 */
package com.elrovio.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, "layout", name);
    }

    public static int getResourceId(Context context, String type, String name) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource of that type and name exists, so callers must
        // check for 0. For example, getDrawableId(context, "icon") finds the ID behind
        // R.drawable.icon if it exists.
        return resources.getIdentifier(name, type, packageName);
    }

    /**
     * Type "id" finds IDs declared with @+id, not other resource kinds.
     */
    public static int getIdResource(Context context, String name) {
        return getResourceId(context, "id", name);
    }


    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, "drawable", name);
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, "color", name);
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, "string", name);
    }

    public static int getAnimId(Context context, String name) {
        return getResourceId(context, "anim", name);
    }

    public static int getXmlId(Context context, String name) {
        return getResourceId(context, "xml", name);
    }

    public static int getStyleId(Context context, String name) {
        return getResourceId(context, "style", name);
    }

    public static int getRawId(Context context, String name) {
        return getResourceId(context, "raw", name);
    }

    public static int getAttrId(Context context, String name) {
        return getResourceId(context, "attr", name);
    }

    public static int getDimenId(Context context, String name) {
        return getResourceId(context, "dimen", name);
    }

    public static int getBoolId(Context context, String name) {
        return getResourceId(context, "bool", name);
    }

    public static int getArrayId(Context context, String name) {
        return getResourceId(context, "array", name);
    }
}
