/*
 * Progress listener that discards every update; it stores its owning client, but onProgress does
 * nothing.
 */
package com.elrovio.net;

class NoOpProgressListener implements ProgressListener {
	final ApacheHttpClient owner;

	NoOpProgressListener(final ApacheHttpClient owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(long progress) {

	}
}
