/*
 * Runnable that holds one download's URL, save path, Long offsets and callback so
 * downloadFileAsync can run it on the executor; run calls downloadSync, and the status and result
 * text reach the caller only through the callback.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

class UrlDownloadTask implements Runnable {
	final UrlConnectionClient client;
	final String url;
	final String savePath;
	final Long startOffset;
	final Long endOffset;
	final HttpCallback callback;

	UrlDownloadTask(final UrlConnectionClient client, final String url, final String savePath, final Long startOffset, final Long endOffset, final HttpCallback callback) {
		this.client = client;
		this.url = url;
		this.savePath = savePath;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The flag is null here, while downloadFileSync passes 10; downloadSync reads neither.
		client.downloadSync(url, savePath, startOffset, endOffset, null, callback);
	}
}
