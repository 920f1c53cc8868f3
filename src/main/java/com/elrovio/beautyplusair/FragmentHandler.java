package com.elrovio.beautyplusair;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives CheckUpdateTask results on the looper of the thread that built it.
 */
class FragmentHandler extends Handler {

	final DrawerFragment fragment;

	FragmentHandler(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		final int code = msg.what;
		// Every result ends the check, so the dialog is dismissed first; unknown codes only
		// dismiss it.
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		// An answer that comes after the screen has gone has no screen to show it on.
		if (!fragment.isAdded()) {
			return;
		}
		switch (code) {
			// 检查更新失败
			case 4657:
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
				break;
			// 已是最新版本
			case 4656:
				Toast.makeText(fragment.getActivity(), fragment.getString(R.string.latest_version), Toast.LENGTH_SHORT).show();
				break;
			// 有新版本
			case 4658:
				fragment.showNotLatestVersionDialog();
				break;
		}
	}
}
