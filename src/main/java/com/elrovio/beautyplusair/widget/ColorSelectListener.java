package com.elrovio.beautyplusair.widget;

/**
 * Receives the logo picked in LogoRecyclerView: its drawable and its position.
 */
public interface ColorSelectListener {

    /**
     * When the last "no logo" entry is picked, resId is the transparent logo rather than that
     * entry's drawable.
     */
    public void onSelected(int resId, int location);
}
