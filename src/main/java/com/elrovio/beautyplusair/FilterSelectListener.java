/*
 * Always hides the function menu on a filter pick; picking the very filter instance already
 * applied stops there, otherwise a progress dialog shows and FilterApplyTask runs in the
 * background.
 */
package com.elrovio.beautyplusair;

import com.elrovio.beautyplusair.entity.FilterEntity;

class FilterSelectListener implements com.elrovio.beautyplusair.widget.FilterChangeListener {

	final AlbumEditActivity activity;

	FilterSelectListener(AlbumEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFilterChanged(int position, FilterEntity filter) {
		activity.hideFunctionMenu();
		if (activity.filterEntity == filter) {
			return;
		}
		activity.showProgressDialog();
		com.elrovio.utils.ThreadUtils.runInBackground(new FilterApplyTask(this, filter, position));
	}
}
