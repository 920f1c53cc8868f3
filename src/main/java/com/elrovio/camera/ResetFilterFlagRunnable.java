package com.elrovio.camera;

/**
 * Ends the filterClosing lock set when the random button closes the filter list.
 */
class ResetFilterFlagRunnable implements Runnable {
    final ControlClickListener outer;

    ResetFilterFlagRunnable(ControlClickListener o) {
        this.outer = o;
    }

    @Override
    public void run() {
        outer.fragment.filterClosing = false;
    }
}
