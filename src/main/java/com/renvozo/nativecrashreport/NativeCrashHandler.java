package com.renvozo.nativecrashreport;

import android.content.Context;

/**
 * Installs the native crash handlers, which report a crash in native code as a NativeError.
 */
public class NativeCrashHandler {

    private native boolean nRegisterForNativeCrash(Context context);

    /**
     * @return true when the native handlers are installed
     */
    public boolean registerForNativeCrash(Context context) {
        // False means the handlers are not installed. The context is passed straight to native
        // code.
        return nRegisterForNativeCrash(context);
    }
}
