/*
 * Callback given to DownloadThread's downloads; each of the three overrides only calls the
 * HttpCallback version, so it reacts exactly as the base class does, and the owner reference is
 * kept but not read.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

class DownloadCallback extends HttpCallback<String> {

	final DownloadThread owner;

	DownloadCallback(DownloadThread threads) {
		owner = threads;
	}

	@Override
	public void onFailure(int status, String errorMessage) {
		super.onFailure(status, errorMessage);
	}

	@Override
	public void onResponse(int status, String headers, String htmlMessage) {
		super.onResponse(status, headers, htmlMessage);

	}

	@Override
	public void onSuccess(String htmlMessage) {
		super.onSuccess(htmlMessage);
	}
}
