package com.elrovio.beautyplusair;

/**
 * Posted by HideProgressTask; clears the activity's loading flag.
 */
class ResetFlagTask implements Runnable {

	final HideProgressTask outer;

	ResetFlagTask(HideProgressTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.loading = false;
	}
}
