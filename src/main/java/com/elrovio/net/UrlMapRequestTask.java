/*
 * Runnable holding one multipart request's arguments so postFormAsync can queue it; run calls
 * doMultipartRequest with the callback, which reports the status and body, and the returned null
 * or "error" is dropped.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

import java.util.HashMap;

class UrlMapRequestTask implements Runnable {
	final UrlConnectionClient client;
	final String url;
	final HashMap params;
	final HashMap files;
	final HttpCallback callback;

	UrlMapRequestTask(final UrlConnectionClient client, final String url, final HashMap params, final HashMap files, final HttpCallback callback) {
		this.client = client;
		this.url = url;
		this.params = params;
		this.files = files;
		this.callback = callback;
	}

	@Override
	public void run() {
		client.doMultipartRequest(url, params, files, callback);
	}
}
