package com.elrovio.beautyplusair;

/**
 * Posted 2000 ms after the burst view is added; removes it.
 */
class RemoveBurstViewTask implements Runnable {

	final HideProgressTask outer;

	RemoveBurstViewTask(HideProgressTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// The activity is reached through the HideProgressTask that posted this.
		outer.activity.removeBurstView();
	}
}
