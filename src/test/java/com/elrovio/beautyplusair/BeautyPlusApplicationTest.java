/*
 * Checks, under Robolectric, that the application's start-up gives its assets, an existing cache
 * directory, an APK path and the debug check to the native-library stubs, and registers itself
 * with the crash-handler stub.
 */
package com.elrovio.beautyplusair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrovio.utils.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.nativelib.ShadowJNIConfig;
import stubs.nativelib.ShadowNativeCrashHandler;
import stubs.nativelib.ShadowNativeLibrary;

@RunWith(RobolectricTestRunner.class)
public class BeautyPlusApplicationTest {

    @Test
    public void onCreateInitialisesTheNativeLibrariesBehindTheLegalityCheck() {
        // The stubs keep the last values the app passed them, so the test only reads what the
        // application's start-up already recorded.
        BeautyPlusApplication app = (BeautyPlusApplication) RuntimeEnvironment.getApplication();
        String cacheDir = StoragePaths.getCacheDirectory(app);

        assertSame(app.getAssets(), ShadowNativeLibrary.initAssets);
        assertEquals(cacheDir, ShadowJNIConfig.initRootDir);
        // The root directory must exist on disk as well as being the one handed over.
        assertTrue(new File(cacheDir).isDirectory());
        assertNotNull(ShadowJNIConfig.initApkPath);
        assertTrue(ShadowJNIConfig.debugChecked);
        assertSame(app, ShadowNativeCrashHandler.registeredContext);
    }
}
