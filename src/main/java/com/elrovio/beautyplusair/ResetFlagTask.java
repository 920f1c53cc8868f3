package com.elrovio.beautyplusair;

/**
 * Posted by ShowResultRunnable; clears the activity's created flag.
 */
class ResetFlagTask implements Runnable {

	final ShowResultRunnable outer;

	ResetFlagTask(ShowResultRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.created = false;
	}
}
