/*
 * Fetches the update version, compares it with the installed version name and sends the fragment's
 * handler exactly one message: 4657 when the fetch gives null or anything throws, 4658 when they
 * differ, 4656 when they match.
 */
package com.elrovio.beautyplusair;

import android.os.Message;

class CheckUpdateTask implements Runnable {

	final DrawerFragment fragment;

	CheckUpdateTask(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message message = fragment.handler.obtainMessage();
		try {
			final String newVersion = com.elrovio.utils.CommonUtils.fetchUpdateVersion(fragment.getActivity());
			if (newVersion == null) {
				message.what = 4657;
				fragment.handler.sendMessage(message);
				return;
			}
			final String currentVersion = com.elrovio.utils.CommonUtils.getVersionName(fragment.getActivity());
			// Any inequality counts as an update, and versions are never ordered.
			if (!newVersion.equals(currentVersion)) {
				message.what = 4658;
				fragment.handler.sendMessage(message);
				return;
			}
			message.what = 4656;
			fragment.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 4657;
			fragment.handler.sendMessage(message);
		}
	}
}
