package com.elrovio.beautyplusair.widget;

/**
 * Receives the label of the screen chosen to open on start.
 */
public interface ActiveToTextSetter {

    /**
     * text is the button label as shown, not a stored key.
     */
    public void onActiveToChanged(String text);
}
