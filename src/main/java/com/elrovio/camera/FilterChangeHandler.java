/*
 * Reacts to a selection in the filter strip. It closes the camera function menu if it is open and,
 * for a different entry, stores that entry and its position on the fragment, applies it, and sets
 * the SlotSequencer counter to its type.
 */
package com.elrovio.camera;

import android.view.View;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.FilterChangeListener;
import com.elrovio.utils.SlotSequencer;

class FilterChangeHandler implements FilterChangeListener {
    final CameraFragment fragment;

    FilterChangeHandler(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // com.elrovio.beautyplusair.widget.FilterChangeListener
    public void onFilterChanged(int i, FilterEntity filterEntity) {
        if (this.fragment.cameraFunctionContainer.getVisibility() == View.VISIBLE) {
            this.fragment.hideFunctionMenu();
        }
        // Entries are compared by reference, so picking the same entry again only closes the menu.
        // filterPosition changes only together with currentFilter.
        if (this.fragment.currentFilter != filterEntity) {
            this.fragment.currentFilter = filterEntity;
            this.fragment.filterPosition = i;
            CameraFragment.applyFilterFor(this.fragment, filterEntity);
            SlotSequencer.setCounter(this.fragment.currentFilter.getType());
        }
    }
}
