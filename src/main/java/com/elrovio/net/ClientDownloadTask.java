/*
 * Wraps one download request as a Runnable so it can run on a worker thread; run hands the stored
 * URL, path, offsets and callback to the client's downloadSync.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

class ClientDownloadTask implements Runnable {
	final ApacheHttpClient client;
	final String url;
	final String path;
	final Long startOffset;
	final Long endOffset;
	final HttpCallback callback;

	ClientDownloadTask(final ApacheHttpClient client, final String url, final String path, final Long startOffset, final Long endOffset, final HttpCallback callback) {
		this.client = client;
		this.url = url;
		this.path = path;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The trailing 10 and false are fixed for every task; only the six stored fields differ
		// between tasks.
		client.downloadSync(url, path, startOffset, endOffset, 10, callback, false);
	}
}
