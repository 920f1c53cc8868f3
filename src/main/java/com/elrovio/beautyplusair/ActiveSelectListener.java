/*
 * Shows the text passed to onActiveToChanged in the fragment's tv_active_to view, so the
 * fragment's view must exist when it is called.
 */
package com.elrovio.beautyplusair;

import android.widget.TextView;

class ActiveSelectListener implements com.elrovio.beautyplusair.widget.ActiveToTextSetter {

	final DrawerFragment fragment;

	ActiveSelectListener(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActiveToChanged(String text) {
		((TextView) fragment.getView().findViewById(R.id.tv_active_to)).setText(text);
	}
}
