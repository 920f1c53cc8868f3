/*
 * Writes the chosen quality name into the fragment's tv_picture_quality view; the fragment's view
 * must exist when called.
 */
package com.elrovio.beautyplusair;

import android.widget.TextView;

class QualitySelectListener implements com.elrovio.beautyplusair.widget.QualityListener {

	final DrawerFragment fragment;

	QualitySelectListener(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onQualityChanged(String name) {
		((TextView) fragment.getView().findViewById(R.id.tv_picture_quality)).setText(name);
	}
}
