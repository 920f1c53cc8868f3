package com.elrovio.beautyplusair;

class ConfigFetchTask implements Runnable {

	final MainActivity activity;

	ConfigFetchTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			final String newVersion = com.elrovio.utils.CommonUtils.fetchUpdateVersion(activity);
			final String currentVersion = com.elrovio.utils.CommonUtils.getVersionName(activity);
			final String oldVersionName = com.elrovio.utils.AppConfig.getCurrentVersionName(activity);
			// First run after an install or upgrade: marks settings as new, stores the version and
			// adds a shortcut.
			if (!currentVersion.equals(oldVersionName)) {
				com.elrovio.utils.AppConfig.setNeedSettingNew(activity, true);
				com.elrovio.utils.AppConfig.setCurrentVersionName(activity, currentVersion);
				com.elrovio.utils.CommonUtils.addShortcut(activity, MainActivity.class);
			}
			// Any mismatch with the fetched version shows the badges on the UI thread; a failed
			// check (null) shows none and still goes on to the sampling fetch.
			if (newVersion != null && !newVersion.equals(currentVersion)) {
				activity.runOnUiThread(new ShowNewBadgesRunnable(this));
			}
			activity.fetchSampling(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
