/*
 * Setters only store texts and listeners and return the builder for chaining, and the int
 * overloads resolve a string resource through the context first. create makes a new dialog from
 * the stored values, hides the title, message or button views whose text was left null, and wires
 * each button to its listener and to closing the dialog.
 */
package com.elrovio.beautyplusair.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplusair.R;

/**
 * Builds a CustomDialog with an optional title, a message and up to two buttons. A button with no
 * listener just closes the dialog; one with a listener is told first.
 */
public class AlertBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertBuilder setTitle(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public AlertBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertBuilder setMessage(int messageRes) {
        return setMessage(context.getString(messageRes));
    }

    public AlertBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public AlertBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getString(textRes), listener);
    }

    /**
     * Each call gives a new CustomDialog, so a setter called later affects only the dialogs
     * created after it.
     */
    public CustomDialog create() {
        CustomDialog dialog = new CustomDialog(context);
        show(dialog.findViewById(R.id.tv_dialog_title), title);
        show(dialog.findViewById(R.id.tv_dialog_message), message);
        bind(dialog, R.id.tv_dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        bind(dialog, R.id.tv_dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        return dialog;
    }

    /**
     * Null hides the view with GONE so the layout closes the gap, while any non-null text, even an
     * empty one, keeps it. Visibility is never set to VISIBLE here, so a shown view keeps the
     * visibility the layout gave it.
     */
    private static void show(TextView view, CharSequence text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /**
     * which is passed on so that a listener shared by both buttons can tell BUTTON_POSITIVE from
     * BUTTON_NEGATIVE. The click listener is set even when the button is hidden.
     */
    private static void bind(final CustomDialog dialog, int id, CharSequence text,
                             final DialogInterface.OnClickListener listener, final int which) {
        TextView button = dialog.findViewById(id);
        show(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                // The dialog is dismissed after the listener returns, so the listener still sees
                // it open, and a listener has no way to keep it open.
                dialog.dismiss();
            }
        });
    }
}
