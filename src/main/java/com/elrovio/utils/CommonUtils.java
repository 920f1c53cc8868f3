/*
 * Wraps app-level Android actions: building and showing dialogs through AlertBuilder, adding and
 * removing a home-screen launcher shortcut by broadcast, and registering saved images with the
 * media scanner and MediaStore. It also looks up the version name and reads an update version from
 * the server. fetchUpdateVersion picks a test or production check-update URL from the debug flag,
 * fetches it through HttpClientManager, and pulls the version string out of the JSON. Several
 * methods print exceptions and return null rather than throw.
 */
package com.elrovio.utils;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.elrovio.beautyplusair.R;
import com.elrovio.beautyplusair.widget.AlertBuilder;
import com.elrovio.beautyplusair.widget.CustomDialog;
import com.elrovio.net.HttpClientManager;
import com.elrovio.net.JsonValidator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class contains several operations performed particularly for the app.
 */
public class CommonUtils {

    /**
     * Creates the dialog.
     */
    public static CustomDialog createDialog(Context context, String title, CharSequence message,
                                            String positiveText, DialogInterface.OnClickListener positiveClickListener,
                                            String negativeText, DialogInterface.OnClickListener negativeClickListener) {

        // Returns the dialog without showing it, unlike the showDialog overloads.
        AlertBuilder builder = new AlertBuilder(context);
        builder.setTitle(title).setMessage(message).setNegativeButton(negativeText, negativeClickListener)
                .setPositiveButton(positiveText, positiveClickListener);
        return builder.create();
    }

    /**
     * Shows the dialog with positive and negative functionality.
     */
    public static void showDialog(Context context, int titleRes, int messageRes, int positiveTextRes, DialogInterface.OnClickListener positiveClickListener, int negativeTextRes, DialogInterface.OnClickListener negativeClickListener) {

        // Resource-id form of the string overload below; the dialog is built and shown at once, so
        // the caller gets no handle to dismiss it.
        AlertBuilder builder = new AlertBuilder(context);
        builder.setTitle(titleRes).setMessage(messageRes).setNegativeButton(negativeTextRes, negativeClickListener)
                .setPositiveButton(positiveTextRes, positiveClickListener);

        CustomDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Adds app icon on device home screen.
     */
    public static void addShortcut(Context context, Class<?> cls) {

        // Any existing shortcut with the same title and target is removed first, so the install
        // broadcast does not add a second icon.
        removeShortcut(context, cls);

        // This is a launcher broadcast action, not a framework constant; a launcher that does not
        // listen for it simply ignores the broadcast.
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra("duplicate", false);
        String title = context.getResources().getString(R.string.app_name);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        // An icon resource reference is sent rather than a bitmap, so the launcher loads the app's
        // launcher mipmap itself.
        Parcelable icon = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

        // The shortcut opens cls as a MAIN/LAUNCHER entry, the same shape removeShortcut builds,
        // so the two broadcasts describe the same shortcut.
        Intent intent = new Intent(context, cls);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");

        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcutIntent);
    }

    /**
     * Removes app icon from the device home screen.
     */
    public static void removeShortcut(Context context, Class<?> cls) {

        // The name and target intent must match those sent by addShortcut for the launcher to find
        // the shortcut to remove.
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        Intent intent = new Intent();
        ComponentName component = new ComponentName(context.getPackageName(), cls.getName());
        intent.setComponent(component);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        String title = context.getString(R.string.app_name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        // This literal key is the same string as Intent.EXTRA_SHORTCUT_INTENT, which addShortcut
        // uses.
        shortcut.putExtra("android.intent.extra.shortcut.INTENT", intent);
        context.sendBroadcast(shortcut);

    }

    /**
     * Shows the dialog with positive and negative functionality.
     */
    public static void showDialog(Context context, String title, String message, String positiveText,
                                  DialogInterface.OnClickListener positiveClickListener, String negativeText,
                                  DialogInterface.OnClickListener negativeClickListener) {

        // Same as the resource-id overload, but takes literal strings.
        AlertBuilder builder = new AlertBuilder(context);

        builder.setTitle(title).setMessage(message).setNegativeButton(negativeText, negativeClickListener)
                .setPositiveButton(positiveText, positiveClickListener);
        CustomDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Adds media file to the device gallery.
     */
    public static void scanMediaFile(String path, Context context) {

        try {
            // Broadcasting the change in mediastore content in order to
            // link other apps to see the save photos.
            Uri contentUri = Uri.parse("file://" + path);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            context.sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if debug flag is set and false otherwise.
     */
    public static boolean isDebugEnabled(Context context) {

        // The context is only checked for null; DebugFlagReader reads the flag from the given path
        // without using the context.
        return context == null ? false : DebugFlagReader.loadDebugFlag("/bpadebug.txt");
    }

    /**
     * Add image to MediaStore and returns its URI.
     */
    public static Uri insertImageToMediaStore(String path, Context context) {
        Uri uri = null;
        try {
            // The text after the last slash becomes the title and display name, e.g.
            // "/sdcard/Pictures/a.jpg" gives "a.jpg". With no slash, lastIndexOf returns -1 and
            // the whole path is used.
            String name = path.substring(path.lastIndexOf("/") +1);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, name);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // The MIME type is fixed to image/jpeg whatever the file's extension.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATA, path);
            // DATE_TAKEN records the moment of insertion in epoch milliseconds.
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

            // Returns null if the insert fails or throws.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Returns the current app version name.
     */
    public static String getVersionName(Context context) {

        // Same lookup as AppVersionUtils.getVersionName; stays null if it throws.
        String versionName = null;

        // Find version name
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Gets the new version name from the server.
     */
    public static String fetchUpdateVersion(Context context) throws JSONException {

        String url;
        // The debug flag selects the test endpoint instead of the production one.
        if (isDebugEnabled(context)) {
            url = context.getString(R.string.bpa_check_update_test_url);
        } else {
            url = context.getString(R.string.bpa_check_update_url);
        }

        String fetchedRespone = HttpClientManager.getInstance().get(url);

        // Validated first, so a non-JSON body returns null instead of making the JSONObject
        // constructor throw.
        if (JsonValidator.isValidJson(fetchedRespone)) {
            JSONObject jobj = new JSONObject(fetchedRespone);

            // Expected shape is {"checkupdate":{"version":"1.2.3"}}; a missing or null key at
            // either level returns null.
            if (!jobj.isNull("checkupdate")) {
                JSONObject jUpdates = jobj.getJSONObject("checkupdate");

                if (!jUpdates.isNull("version")) {
                    return jUpdates.getString("version");

                }
            }
        }
        return null;
    }
}
