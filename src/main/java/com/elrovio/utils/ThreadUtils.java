/*
 * Starts each non-null task on its own new thread; a null task is ignored.
 */
package com.elrovio.utils;

public class ThreadUtils {

    public static void runInBackground(Runnable task) {
        if (task != null) {
            new Thread(task).start();
        }
    }
}
