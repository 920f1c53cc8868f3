/*
 * Reports activity lifecycle to two analytics agents. MobclickAgent pauses and resumes with the
 * activity, and a FlurryAgent session runs from onStart to onStop. The session uses the test token
 * whenever CommonUtils reports debug enabled.
 */
package com.elrovio.beautyplusair;

import android.app.Activity;

import com.elrovio.utils.CommonUtils;
import com.flurry.android.FlurryAgent;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(BaseActivity.this, CommonUtils.isDebugEnabled(this) ? 
			getString(R.string.bpa_flurry_analytics_token_test) : getString(R.string.bpa_flurry_analytics_token));
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
