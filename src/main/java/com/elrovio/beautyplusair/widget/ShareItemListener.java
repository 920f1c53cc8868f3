package com.elrovio.beautyplusair.widget;

/**
 * Receives a tap on the share row: which is 0 save, 1 WhatsApp, 2 Facebook, 3 Instagram, 4 more.
 */
public interface ShareItemListener {

    /**
     * The row always passes isShareAction as true; which comes from the item's tag.
     */
    public void onPlatformSelected(boolean isShareAction, int which);
}
