/*
 * Reports whether a call comes too soon after the last accepted one, using one process-wide
 * timestamp.
 */
package com.elrovio.utils;

public class ClickThrottle {

	private static long lastClickTime = 0;
	
	public synchronized static boolean isRapidClick() {
		return isRapidClick(500);
	}
	
	public synchronized static boolean isRapidClick(long threshold) {
		boolean result = false;
		
		if(System.currentTimeMillis() - lastClickTime < threshold) {
			result = true;
		} else {
			// Rejected calls leave the timestamp unchanged.
			lastClickTime = System.currentTimeMillis();
		}
		return result;
	}
}
