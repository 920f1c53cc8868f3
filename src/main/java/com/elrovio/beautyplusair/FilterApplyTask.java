/*
 * Applies a newly picked filter. It records the filter and its position on the activity through
 * the FilterSelectListener's activity, and passes the filter type to SlotSequencer.setCounter. It
 * then filters filmBitmap.copy() and shows it. The filter fields are set before applyFilter is
 * called, and each pick restarts from filmBitmap, not from the previously filtered image.
 */
package com.elrovio.beautyplusair;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.utils.SlotSequencer;
import com.renvozo.core.types.NativeBitmap;

class FilterApplyTask implements Runnable {

    final FilterSelectListener outer;
    final FilterEntity filter;
    final int position;

    FilterApplyTask(FilterSelectListener listener, FilterEntity filter, int position) {
        this.outer = listener;
        this.filter = filter;
        this.position = position;
    }

    @Override
    public void run() {
        this.outer.activity.filterEntity = this.filter;
        this.outer.activity.filterPosition = this.position;
        SlotSequencer.setCounter(this.outer.activity.filterEntity.getType());
        NativeBitmap bitmap = this.outer.activity.filmBitmap.copy();
        this.outer.activity.applyFilter(bitmap);
        this.outer.activity.showBitmapOnUi(bitmap);
    }
}
