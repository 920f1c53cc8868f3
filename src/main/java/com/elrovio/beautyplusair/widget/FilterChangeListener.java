package com.elrovio.beautyplusair.widget;

import com.elrovio.beautyplusair.entity.FilterEntity;

/**
 * Receives the filter picked in FilterRecyclerView and its position.
 */
public interface FilterChangeListener {

    /**
     * Called only on a tap; setFilterPosition marks a filter without calling this.
     */
    public void onFilterChanged(int position, FilterEntity filter);
}
