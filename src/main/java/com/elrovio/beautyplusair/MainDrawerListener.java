/*
 * Mirrors the drawer state into the activity's drawerOpen flag: true once fully opened, false once
 * fully closed. Slide and state callbacks do nothing, so mid-drag the flag keeps its last value.
 */
package com.elrovio.beautyplusair;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerListener implements DrawerLayout.DrawerListener {

	final MainActivity activity;

	MainDrawerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {

	}

	@Override
	public void onDrawerOpened(View drawerView) {
		activity.drawerOpen = true;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		activity.drawerOpen = false;
	}

	@Override
	public void onDrawerStateChanged(int newState) {

	}
}
