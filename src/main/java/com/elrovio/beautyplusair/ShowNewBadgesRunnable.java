/*
 * Unless the activity is destroyed, shows the setting badge always and the home badge only when
 * AppConfig also reports new settings.
 */
package com.elrovio.beautyplusair;

import android.view.View;

class ShowNewBadgesRunnable implements Runnable {

	final ConfigFetchTask outer;

	ShowNewBadgesRunnable(ConfigFetchTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (!outer.activity.isDestroyed) {
			if (com.elrovio.utils.AppConfig.isNeedSettingNew(outer.activity)) {
				outer.activity.findViewById(R.id.iv_home_new).setVisibility(View.VISIBLE);
			}
			outer.activity.findViewById(R.id.iv_setting_new).setVisibility(View.VISIBLE);
		}
	}
}
