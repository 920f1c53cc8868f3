package com.elrovio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Time stamp used in file names, for example "20150612_142501".
     */
    public static String formatFileTime(long millis) {
        // Locale.US keeps the digits ASCII in any device locale. The time zone is the device
        // default.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(millis));
    }
}
