/*
 * Carries one byte-range download as a Runnable, with primitive offsets, and runs it through the
 * client's downloadRangeSync on whatever thread executes it.
 */
package com.elrovio.net;

import com.elrovio.net.http.HttpCallback;

class ClientRangeTask implements Runnable {
	final ApacheHttpClient client;
	final String url;
	final String path;
	final long startOffset;
	final long endOffset;
	final HttpCallback callback;

	ClientRangeTask(final ApacheHttpClient client, final String url, final String path, final long startOffset, final long endOffset, final HttpCallback callback) {
		this.client = client;
		this.url = url;
		this.path = path;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Long.valueOf boxes the offsets for downloadRangeSync; since the fields are primitive
		// longs, this task can never pass null offsets.
		client.downloadRangeSync(url, path, Long.valueOf(startOffset), Long.valueOf(endOffset), callback);
	}
}
