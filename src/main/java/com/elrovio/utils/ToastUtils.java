package com.elrovio.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Class allows to create, show and update the Toast.
 */
public class ToastUtils {

    /**
     * Shared by the showOrUpdate methods so a repeated call changes the text of one toast instead
     * of stacking new ones; it holds the application context, not the calling screen.
     */
    private static Toast toast;

    public static void showToast(Context mContext, int resID) {
        Toast.makeText(mContext, resID, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context mContext, int resID) {
        Toast.makeText(mContext, resID, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context mContext, String data) {
        Toast.makeText(mContext, data, Toast.LENGTH_SHORT).show();
    }

    public static void showOrUpdateToast(Context context, int value) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), value, Toast.LENGTH_SHORT);

        } else {
            toast.setText(value);
        }
        toast.show();
    }

    public static void showOrUpdateToastAtBottom(Context context, String value) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), value, Toast.LENGTH_SHORT);

        } else {
            toast.setText(value);
        }
        // Moves the toast up from the bottom edge by half the screen height, so on a 1920 pixel
        // screen the offset is 960.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DimenUtils.getScreenHeight(context) / 2);
        toast.show();
    }

    /**
     * Hides a toast already on screen and drops the shared reference so the next call builds a
     * fresh toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void showOrUpdateToastAtBottomInt(Context context, int value) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), value, Toast.LENGTH_SHORT);

        } else {
            toast.setText(value);
        }
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DimenUtils.getScreenHeight(context) / 2);
        toast.show();
    }
}
