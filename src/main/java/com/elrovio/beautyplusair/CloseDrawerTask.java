/*
 * Closes the main drawer when run; the fragment must belong to a MainActivity, or the cast fails.
 */
package com.elrovio.beautyplusair;

class CloseDrawerTask implements Runnable {

	final DrawerFragment fragment;

	CloseDrawerTask(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		MainActivity activity = (MainActivity) fragment.getActivity();
		activity.closeDrawer();
	}
}
