/*
 * Reports whether the default locale's language is Indonesian, which Locale reports as "in".
 */
package com.elrovio.utils;

import java.util.Locale;

public class LocaleUtils {
    /**
     * 是否为印尼语
     * @return 是否为印尼语
     */
    public static boolean isIndonesianLocale() {
        Locale locale = Locale.getDefault();
        return "in".equals(locale.getLanguage());
    }
}
