// Stand-in for the native part of com.renvozo.nativecrashreport.NativeCrashHandler: there is no
// native code here to crash, so registering records the call and succeeds.
package stubs.nativelib;

import android.content.Context;

import com.renvozo.nativecrashreport.NativeCrashHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeCrashHandler.class)
public class ShadowNativeCrashHandler {
    public static Context registeredContext;

    @Resetter
    public static void reset() {
        registeredContext = null;
    }

    @Implementation
    protected boolean nRegisterForNativeCrash(Context context) {
        registeredContext = context;
        return true;
    }
}
