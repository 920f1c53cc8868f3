/*
 * Fetches the advert list for the device locale and adds entries to the activity's ads. Each item
 * of the beautyplusad array is added only when it has both icon_url and ad_url, the icon resolves
 * to a local path, and the activity still has a list and is not destroyed. A JSON error is logged
 * and ends the loop, keeping items already added.
 */
package com.elrovio.beautyplusair;

import com.elrovio.beautyplusair.entity.TextEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StartupTask implements Runnable {

	final MainActivity activity;

	StartupTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// debug_status is 1 when debug is enabled, else 2; an Indonesian locale asks for
		// lang=in-IN, any other for en-US.
		int debugStatus = com.elrovio.utils.CommonUtils.isDebugEnabled(activity) ? 1 : 2;
		String url;
		if (com.elrovio.utils.LocaleUtils.isIndonesianLocale()) {
			url = "https://backend.photoapp.example/addata/getad.json?lang=in-IN&debug_status=" + debugStatus + "&system=1";
		} else {
			url = "https://backend.photoapp.example/addata/getad.json?lang=en-US&debug_status=" + debugStatus + "&system=1";
		}
		String result = com.elrovio.net.HttpClientManager.getInstance().get(url);
		// A reply that is not valid JSON adds nothing.
		if (com.elrovio.net.JsonValidator.isValidJson(result)) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// A missing or null beautyplusad key ends the task with ads unchanged.
				if (jsonObject.isNull("beautyplusad")) {
					return;
				}
				JSONArray adArray = jsonObject.getJSONArray("beautyplusad");
				int length = adArray.length();
				for (int index = 0; index < length; index++) {
					JSONObject adItem = (JSONObject) adArray.get(index);
					if (adItem.isNull("icon_url")) {
						continue;
					}
					TextEntity advert = new TextEntity();
					advert.first = adItem.getString("icon_url");
					if (adItem.isNull("ad_url")) {
						continue;
					}
					advert.second = adItem.getString("ad_url");
					// Items whose icon resolves to null are dropped, so every added advert has
					// first, second and third set.
					String localPath = com.elrovio.utils.DownloadPathResolver.resolveDownloadPath(advert.first, com.elrovio.utils.StoragePaths.getAdvertsPath(activity));
					if (localPath == null) {
						continue;
					}
					advert.third = localPath;
					if (activity.ads != null && !activity.isDestroyed) {
						activity.ads.add(advert);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
