package com.elrovio.beautyplusair;

class DelayedShowTask implements Runnable {

	final DrawerFragment fragment;

	DelayedShowTask(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The fragment must be attached to a MainActivity; closes its drawer.
		MainActivity activity = (MainActivity) fragment.getActivity();
		activity.closeDrawer();
	}
}
