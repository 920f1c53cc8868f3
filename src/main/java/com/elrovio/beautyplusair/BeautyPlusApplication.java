/*
 * Sets up the native libraries once per process, passing the app cache directory to JNIConfig. It
 * then registers a native crash handler, swallowing any Throwable so that startup still completes.
 */
package com.elrovio.beautyplusair;

import android.app.Application;

import com.elrovio.utils.StoragePaths;
import com.renvozo.core.JNIConfig;
import com.renvozo.core.NativeLibrary;
import com.renvozo.nativecrashreport.NativeCrashHandler;

public class BeautyPlusApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		NativeLibrary.ndkInit(this);
		JNIConfig.instance().getNativeVersion();
		JNIConfig.instance().ndkInit(this, StoragePaths.getCacheDirectory(this));
		try {
			new NativeCrashHandler().registerForNativeCrash(this);
		} catch (Throwable e) {
		}
	}

}
