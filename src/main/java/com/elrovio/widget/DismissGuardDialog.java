package com.elrovio.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose dismiss is safe to call from posted tasks: it does nothing when the dialog is not
 * showing or its window is already gone.
 */
public class DismissGuardDialog extends Dialog {

    public DismissGuardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Only IllegalArgumentException is caught; any other exception still propagates.
        try {
            // Skips dismiss when the dialog is not showing, so repeated calls do nothing.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window was already detached from the window manager
        }
    }
}
