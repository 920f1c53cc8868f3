/*
 * Contract through which a chosen picture quality's label is reported back.
 */
package com.elrovio.beautyplusair.widget;

public interface QualityListener {

    public void onQualityChanged(String quality);
}
