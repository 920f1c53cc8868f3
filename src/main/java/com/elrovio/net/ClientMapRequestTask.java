/*
 * Holds the arguments of one multipart request so it can be queued as a Runnable; run passes them
 * unchanged to doMultipartRequest, and any value that call returns is not kept.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

import java.util.HashMap;

class ClientMapRequestTask implements Runnable {
	final ApacheHttpClient client;
	final String url;
	final HashMap params;
	final HashMap files;
	final HttpCallback callback;

	ClientMapRequestTask(final ApacheHttpClient client, final String url, final HashMap params, final HashMap files, final HttpCallback callback) {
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
