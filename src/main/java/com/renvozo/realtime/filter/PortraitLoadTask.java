package com.renvozo.realtime.filter;

/**
 * Runs ColorCurveFilter.loadTextures later as a deferred task.
 */
class PortraitLoadTask implements Runnable {
	final ColorCurveFilter filter;

	PortraitLoadTask(ColorCurveFilter filter) {
		this.filter = filter;
	}

	@Override
	public void run() {
		filter.loadTextures();
	}
}
