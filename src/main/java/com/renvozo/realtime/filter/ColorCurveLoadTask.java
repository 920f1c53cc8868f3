/*
 * Runnable that calls ColorCurveFilter.loadTextures on the filter it was built with.
 */
package com.renvozo.realtime.filter;

class ColorCurveLoadTask implements Runnable {
	final ColorCurveFilter filter;

	ColorCurveLoadTask(ColorCurveFilter filter) {
		this.filter = filter;
	}

	@Override
	public void run() {
		filter.loadTextures();
	}
}
