/*
 * Clears both filter-list locks. ControlClickListener posts it 300 ms after the filter button
 * slides the list in or out.
 */
package com.elrovio.camera;

class ResetFlagsRunnable implements Runnable {
    final ControlClickListener outer;

    ResetFlagsRunnable(ControlClickListener o) {
        this.outer = o;
    }

    @Override
    public void run() {
        outer.fragment.filterSwitching = false;
        outer.fragment.filterClosing = false;
    }
}
