/*
 * On any dialog button, opens WebActivity with the bpa_official_web_address string as its URL
 * extra, building the intent from the fragment's appContext.
 */
package com.elrovio.beautyplusair;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateDialogListener implements DialogInterface.OnClickListener {

	final DrawerFragment fragment;

	UpdateDialogListener(DrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(fragment.appContext, WebActivity.class);
		intent.putExtra(WebActivity.URL_KEY, fragment.getString(R.string.bpa_official_web_address));
		fragment.startActivity(intent);
	}
}
