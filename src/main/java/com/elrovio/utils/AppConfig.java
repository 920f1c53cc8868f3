/*
 * Stores the app's user settings and one-time flags in one private SharedPreferences file, with a
 * static setter and a static getter for each key. Every setter opens the same file, writes one
 * value and calls commit, which saves on the calling thread before returning. Every getter reads
 * the value back with a fixed default, used when the key was never written. getOutputWidth is the
 * only derived value: it turns the stored picture grade into a pixel width.
 */
package com.elrovio.utils;

import android.content.Context;
import android.hardware.Camera;

public class AppConfig {

    /**
     * Name of the preferences file every method opens. Renaming it would leave all saved settings
     * in the old file, and every getter would return its default.
     */
    private static final String PREFS_NAME = "bpa_config";
    /**
     * These key strings are what is written to disk, so changing any of them makes values saved
     * earlier unreachable.
     */
    private static final String KEY_ANCE = "ANCE";
    private static final String KEY_DESALT = "DESALT";
    private static final String KEY_SOUND_EFFECT = "SOUND_EFFECT";
    private static final String KEY_PIC_GRADE = "PIC_GRADE";//图片质量
    private static final String KEY_NEED_SETTING_NEW = "NEED_SETTING_NEW";
    private static final String KEY_CURRENT_VERSION_NAME = "CURRENT_VERSION_NAME";
    private static final String KEY_OPEN_TO_CAMERA = "OPEN_TO_CAMERA";
    private static final String KEY_BEAUTY_LEVEL = "BEAUTY_LEVEL";
    private static final String KEY_LOGO_POSITION = "LOGO_POSITION";
    private static final String KEY_RT_BEAUTY = "RT_BEAUTY";
    private static final String KEY_RT_BLUR = "RT_BLUR";
    private static final String KEY_AUTO_SLIM = "AUTO_SLIM";
    /**
     * This key's stored text must stay exactly as written here, letter for letter. Otherwise saved
     * filter positions fall back to the default of 1.
     */
    private static final String KEY_FILTER_POSITION = "FITLER_POSTION";
    private static final String KEY_CAMERA_TIMING = "CAMERA_TIMING";
    private static final String KEY_CAMERA_TAP = "CAMERA_TAP";
    private static final String KEY_CAMERA_FACING = "CAMERA_FACING";
    private static final String KEY_FEEDBACK_MAIL = "FEEDBACK_MAIL";
    private static final String KEY_SAVE_TIMES = "SAVE_TIMES";
    private static final String KEY_HAS_SHOW_RATE = "HAS_SHOW_RATE";
    private static final String KEY_IS_ONCE_INIT = "IS_ONCE_INIT";

    /**
     * Defaults used by the matching getters when a key has never been written; the other getters
     * pass their defaults inline.
     */
    private static final boolean IS_DESALT_DEFAULT = false;
    private static final boolean IS_RT_BEAUTY_DEFAULT = false;//是否默认开启美颜
    private static final boolean IS_ANCE_DEFAULT = true;
    private static final boolean IS_SOUND_EFFECT_DEFAULT = true;//是否默认开启拍照音效

    private static final boolean IS_AUTO_SLIM_DEFAULT = true;

    /**
     * @param context
     * @param picGrade 0:640;1:960;2:1280
     */
    public static void setPicGrade(Context context, int picGrade) {
        // Grades 0, 1 and 2 are the ones getOutputWidth maps. Any other number is stored as given
        // and later read as the 960 width.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_PIC_GRADE, picGrade)
                .commit();
    }

    public static void setFeedbackMail(Context context, String mail) {
        // Passing null to putString acts as a removal, so getFeedbackMail then returns its null
        // default.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_FEEDBACK_MAIL, mail)
                .commit();
    }

    public static void setAnce(Context context, boolean isAnce) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_ANCE, isAnce)
                .commit();
    }

    public static void setBeautyLevel(Context context, int level) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_BEAUTY_LEVEL, level)
                .commit();
    }

    public static void setCurrentVersionName(Context context, String versionName) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_CURRENT_VERSION_NAME, versionName)
                .commit();
    }

    public static void setDesalt(Context context, boolean desalt) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_DESALT, desalt)
                .commit();
    }

    public static void setLogoPosition(Context context, int position) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_LOGO_POSITION, position)
                .commit();
    }

    public static void setSoundEffect(Context context, boolean soundEffect) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_SOUND_EFFECT, soundEffect)
                .commit();
    }

    public static void setFilterPosition(Context context, int position) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_FILTER_POSITION, position)
                .commit();
    }

    public static void setRtBeauty(Context context, boolean rtbeauty) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RT_BEAUTY, rtbeauty)
                .commit();
    }

    public static void setCameraFacing(Context context, int facing) {
        // Expected to hold a Camera.CameraInfo facing constant, since getCameraFacing falls back
        // to CAMERA_FACING_FRONT.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_CAMERA_FACING, facing)
                .commit();
    }

    public static void setRtBlur(Context context, boolean blur) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RT_BLUR, blur)
                .commit();
    }

    public static void setCameraTiming(Context context, int timing) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_CAMERA_TIMING, timing)
                .commit();
    }

    public static void setAutoSlim(Context context, boolean autoSlim) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_AUTO_SLIM, autoSlim)
                .commit();
    }

    public static void setSaveTimes(Context context, int times) {
        // Overwrites the count with the given value rather than adding to it, so an increment
        // needs getSaveTimes first.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_SAVE_TIMES, times)
                .commit();
    }

    public static void setHasShowRate(Context context, boolean isShow) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_HAS_SHOW_RATE, isShow)
                .commit();
    }

    public static void setOpenToCamera(Context context, boolean open) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_OPEN_TO_CAMERA, open)
                .commit();
    }

    public static boolean isDesalt(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_DESALT, IS_DESALT_DEFAULT);
    }

    /**
     * @param context
     * @return 0/640;1/960;2/1280
     */
    public static int getPicGrade(Context context) {
        // Without a saved grade this yields 1, so getOutputWidth gives 960.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_PIC_GRADE, 1);//默认960
    }

    public static void setIsOnceInit(Context context, boolean isOnceInit) {
        // isOnceInit returns false until this stores true.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_IS_ONCE_INIT, isOnceInit)
                .commit();
    }

    public static boolean isOnceInit(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_IS_ONCE_INIT, false);
    }

    public static int getOutputWidth(Context mContext) {
        // The grade is read on every call, so a value committed by setPicGrade takes effect on the
        // next call.
        int picGrade = AppConfig.getPicGrade(mContext);
        int targetW;
        switch (picGrade) {
            case 0:
                targetW = 640;
                break;
            case 1:
                targetW = 960;
                break;
            case 2:
                targetW = 1280;
                break;
            // Unknown grades map to 960, the same as the default grade. For example, a stored 5
            // yields 960, while 2 yields 1280.
            default:
                targetW = 960;
                break;
        }
        return targetW;
    }

    public static void setCameraTap(Context context, boolean tap) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_CAMERA_TAP, tap)
                .commit();
    }

    public static int getBeautyLevel(Context context) {
        // Defaults to level 1 when no level was saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_BEAUTY_LEVEL, 1);
    }

    public static void setNeedSettingNew(Context context, boolean isNew) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_NEED_SETTING_NEW, isNew)
                .commit();
    }

    public static boolean isAnce(Context context) {
        // Defaults to true through IS_ANCE_DEFAULT, as do isSoundEffect and isAutoSlim through
        // their own constants.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_ANCE, IS_ANCE_DEFAULT);
    }

    public static boolean isSoundEffect(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SOUND_EFFECT, IS_SOUND_EFFECT_DEFAULT);
    }

    public static boolean isOpenToCamera(Context context) {
        // False until setOpenToCamera(true) is saved. isCameraTap, isRtBlur, isHasShowRate and
        // isOnceInit share this false default.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_OPEN_TO_CAMERA, false);
    }

    public static int getLogoPosition(Context context) {
        // Defaults to position 0.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_LOGO_POSITION, 0);
    }

    public static int getFilterPosition(Context context) {
        // Defaults to position 1.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_FILTER_POSITION, 1);
    }

    public static String getFeedbackMail(Context context) {
        // Returns null until a mail has been saved, so callers must handle null.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_FEEDBACK_MAIL, null);
    }

    public static boolean isRtBeauty(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_RT_BEAUTY, IS_RT_BEAUTY_DEFAULT);
    }

    public static int getCameraFacing(Context context) {
        // Without a saved value the front camera is chosen.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_CAMERA_FACING, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static boolean isCameraTap(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CAMERA_TAP, false);
    }

    public static int getCameraTiming(Context context) {
        // Defaults to 0 when no timing was saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_CAMERA_TIMING, 0);
    }

    public static boolean isNeedSettingNew(Context context) {
        // Defaults to true, so the flag reads as set until setNeedSettingNew(false) is committed.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_NEED_SETTING_NEW, true);
    }

    public static String getCurrentVersionName(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CURRENT_VERSION_NAME, "");
    }

    public static boolean isRtBlur(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_RT_BLUR, false);
    }

    public static boolean isAutoSlim(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_AUTO_SLIM, IS_AUTO_SLIM_DEFAULT);
    }

    public static int getSaveTimes(Context context) {
        // Starts at 0 when no count has been saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_SAVE_TIMES, 0);
    }

    public static boolean isHasShowRate(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_HAS_SHOW_RATE, false);
    }
}
