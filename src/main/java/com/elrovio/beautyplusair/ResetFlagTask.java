package com.elrovio.beautyplusair;

/**
 * Posted by HideProgressTask; clears the activity's created flag.
 */
class ResetFlagTask implements Runnable {

	final HideProgressTask outer;

	ResetFlagTask(HideProgressTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.created = false;
	}
}
