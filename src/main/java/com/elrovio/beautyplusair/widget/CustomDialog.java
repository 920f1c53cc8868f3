package com.elrovio.beautyplusair.widget;

import android.app.Dialog;
import android.content.Context;

import com.elrovio.beautyplusair.R;

/**
 * The app's message dialog, built by AlertBuilder.
 */
public class CustomDialog extends Dialog {

    /**
     * Package-private, so only code in this package can construct it.
     */
    CustomDialog(Context context) {
        super(context, R.style.progressdialog);
        setContentView(R.layout.custom_dialog);
    }
}
