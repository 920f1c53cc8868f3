/*
 * Dismisses the InstaFitActivity progress dialog only if it exists and is showing; SaveImageTask
 * posts it to the UI thread.
 */
package com.elrovio.beautyplusair;

class DismissSaveDialogRunnable implements Runnable {

	final SaveImageTask outer;

	DismissSaveDialogRunnable(SaveImageTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (outer.activity.progressDialog != null && outer.activity.progressDialog.isShowing()) {
			outer.activity.progressDialog.dismiss();
		}
	}
}
